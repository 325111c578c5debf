// Stand-in for the AndEngine engine (not the engine itself): the activity's content view; it draws nothing and hands touches, with its size, to the engine.
package org.andengine.opengl.view;

import org.andengine.engine.Engine;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class RenderSurfaceView extends View {
	private final Engine mEngine;

	public RenderSurfaceView(final Context pContext, final Engine pEngine) {
		super(pContext);
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		mEngine.onTouchEvent(pEvent, getWidth(), getHeight());
		return true;
	}
}
