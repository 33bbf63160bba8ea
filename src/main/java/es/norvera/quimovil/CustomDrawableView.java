/*
 * Draws a small black dot, 6 pixels across, at the centre of the view's canvas: onDraw builds the
 * oval shape, adds it to mDrawables and then paints each shape held in that list, in list order,
 * onto the canvas.
 */
package es.norvera.quimovil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CustomDrawableView extends View {
	private List<ShapeDrawable> mDrawables = new ArrayList<ShapeDrawable>();

	public CustomDrawableView(Context context) {
		super(context);
		initDrawable();
	}

	public CustomDrawableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDrawable();
	}

	private void initDrawable() {

	}

	protected void onDraw(Canvas canvas) {
		int centro_x = canvas.getWidth() / 2;
		int centro_y = canvas.getHeight() / 2;

		// Núcleo
		int radio_nucleo = 6;
		// Half the diameter, 3 here, so the bounds run from centre minus 3 to centre plus 3; on a
		// 200 by 100 canvas the oval spans x 97 to 103 and y 47 to 53.
		int i = radio_nucleo / 2;
		ShapeDrawable sNucleo = new ShapeDrawable(new OvalShape());
		sNucleo.getPaint().setColor(Color.BLACK);
		sNucleo.setBounds(centro_x - i, centro_y - i, centro_x + i, centro_y + i);
		mDrawables.add(sNucleo);

		for (int indiceDrawable = 0; indiceDrawable < mDrawables.size(); indiceDrawable++) {
			ShapeDrawable mDrawable = mDrawables.get(indiceDrawable);
			mDrawable.draw(canvas);
		}
	}
}
