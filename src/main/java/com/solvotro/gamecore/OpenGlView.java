package com.solvotro.gamecore;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The view the game draws into. R.layout.main inflates it, and MainActivity sizes it to the
 * scaled canvas.
 */
public class OpenGlView extends GLSurfaceView
{
	public OpenGlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
