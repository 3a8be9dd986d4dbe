/*
 * Draws one or more scrolling wave shapes on a view, optionally clipped to a layer shape and
 * masked by a bitmap. The constructor reads XML attributes and builds two looping linear
 * animators. setConfig then replaces the durations, styles, clip drawer and bitmap, rebuilds one
 * Path per WaveStyle, and picks a renderer by whether a bitmap is present. The horizontal animator
 * scrolls the waves and triggers redraws, while the vertical animator only moves the baseline and
 * relies on those redraws. onLayout and onSizeChanged store the size that onDraw uses, and onDraw
 * draws nothing until waves is set and the width is nonzero.
 */
package com.wu.lan.view.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.wu.lan.R;

import app.wave.BitmapWaveRenderer;
import app.wave.PlainWaveRenderer;
import app.wave.WaveConfig;
import app.wave.WaveLayerDrawer;
import app.wave.WaveRenderer;
import app.wave.WaveStyle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WaveView extends View {

	public Paint paint;
	public Path clipPath;
	public int horizontalOffset, verticalOffset;

	public boolean outlineOnly, animateHeight;
	public ValueAnimator horizontalAnimator, verticalAnimator;
	public Bitmap bitmap;

	public float waveHeightMultiple=1f;

	/**
	 * Rebuilt in resetWaves with one fresh Path per style; onDraw looks up every entry of waves
	 * here, so each style must have a key.
	 */
	public HashMap<WaveStyle, Path> wavePaths = new HashMap<>();
	public List<WaveStyle> waves;

	public WaveLayerDrawer waveClipper;
	public WaveRenderer waveDrawer;
	public int backgroundColor;

	public int horizontalDuration = 3000;
	public int verticalDuration = 2000;
	public int viewWidth;
	public int viewHeight;

	public WaveView(Context context) {
		this(context, null);
	}

	public WaveView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
		initFromAttributes(a);
		a.recycle();
	}

	public final void initFromAttributes(TypedArray a) {
		initPaint();
		readAttributes(a);
		// The animators read horizontalDuration and verticalDuration, which still hold their field
		// defaults at this point.
		initAnimators();
		clipPath = new Path();
	}


	public final void initAnimators() {
		horizontalAnimator = new ValueAnimator();
		horizontalAnimator.setDuration(horizontalDuration);
		horizontalAnimator.setInterpolator(new LinearInterpolator());
		horizontalAnimator.setRepeatCount(ValueAnimator.INFINITE);
		horizontalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Offset runs from 0 to the view width. postInvalidate lets this listener request
				// a redraw from any thread.
				horizontalOffset = (Integer) animation.getAnimatedValue();
				postInvalidate();
			}
		});
		verticalAnimator = new ValueAnimator();
		verticalAnimator.setDuration(verticalDuration);
		verticalAnimator.setRepeatCount(ValueAnimator.INFINITE);
		verticalAnimator.setInterpolator(new LinearInterpolator());
		verticalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// There is no invalidate here, so a baseline change shows up on the next redraw
				// from the horizontal listener.
				verticalOffset = (Integer) animation.getAnimatedValue();
			}
		});
	}

	public final void readAttributes(TypedArray a) {
		// Styleable indices are read as 1 for outline, 0 for height animation and 2 for the bitmap
		// resource, which defaults to 0 when unset.
		outlineOnly = a.getBoolean(1, true);
		animateHeight = a.getBoolean(0, false);
		int resId = a.getResourceId(2, 0);
		bitmap = BitmapFactory.decodeResource(getResources(), resId);
	}

	public final void initPaint() {
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.BLUE);
		paint.setAntiAlias(true);
	}

	public final void applyConfig(WaveConfig config) {
		// A zero value keeps the current duration; for example, an amplitude of 0 leaves the
		// horizontal duration at 3000 ms.
		if (config.getAmplitude() != 0) {
			horizontalDuration = config.getAmplitude();
		}
		if (config.getPhase() != 0) {
			verticalDuration = config.getPhase();
		}
		horizontalAnimator.setDuration(horizontalDuration);
		verticalAnimator.setDuration(verticalDuration);
		backgroundColor = config.getMode();
		outlineOnly = config.isAnimated();
		animateHeight = config.isMirrored();
		waveClipper = config.getLayerDrawer();
		bitmap = config.getBitmap();
		waves = config.getStyles();
	}


	public final void resetWaves() {
		wavePaths.clear();
		for (WaveStyle s : waves) {
			wavePaths.put(s, new Path());
		}
		// Sorting happens after the paths are keyed, so it only changes the draw order, which
		// follows WaveStyle's natural ordering.
		Collections.sort(waves);
		postInvalidate();
		removeCallbacks(null);
		// Runs later on the UI thread and restarts the horizontal scroll from 0 to the width at
		// that time.
		post(restartTask);
	}


	public Runnable restartTask = new Runnable() {
		@Override
		public void run() {
			horizontalAnimator.cancel();
			horizontalAnimator.setIntValues(0, getWidth());
			horizontalAnimator.start();
		}
	};





	public void setConfig(WaveConfig config) {
		applyConfig(config);
		resetWaves();
		if (bitmap == null) {
			waveDrawer = new PlainWaveRenderer();
		} else {
			waveDrawer = new BitmapWaveRenderer();
		}
		requestLayout();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The animators get values only from onLayout or restartTask, so nothing starts before one
		// of them has run.
		if (horizontalAnimator != null && horizontalAnimator.getValues() != null && horizontalAnimator.getValues().length > 0) {
			horizontalAnimator.start();
		}
		if (animateHeight && verticalAnimator != null && verticalAnimator.getValues() != null && verticalAnimator.getValues().length > 0) {
			verticalAnimator.start();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (horizontalAnimator != null) {
			horizontalAnimator.cancel();
		}
		if (verticalAnimator != null) {
			verticalAnimator.cancel();
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		 super.onDraw(canvas);
		if (waves == null || viewWidth == 0) {
			return;
		}
		if (backgroundColor != 0) {
			canvas.drawColor(backgroundColor);
		}
		canvas.save();
		//绘制裁剪层
		if (waveClipper != null) {
			clipPath.reset();
			// The drawer fills clipPath and returns a fill colour, where 0 means no fill.
			int color = waveClipper.drawLayer(canvas, clipPath, viewWidth, viewHeight);
			canvas.clipPath(clipPath);
			if (color != 0) {
				canvas.drawColor(color);
			}
		}
		int layer = 0;
		if (waveDrawer != null) {
			// The returned save count is restored after the waves are drawn; 0 means there is
			// nothing to restore.
			layer = waveDrawer.drawBitmapMask(canvas, bitmap, paint, viewWidth, viewHeight);
		}

		for (WaveStyle s : waves) {
			Path p = wavePaths.get(s);
			p.reset();
			// Start x is -width + (offset*period % width). For width 1000, offset 300 and period
			// 2, that is -1000 + 600 = -400.
			p.moveTo(-viewWidth + horizontalOffset * s.period % viewWidth, verticalOffset);
		}

		// Runs three times (i = -w, 0, w), so each path gets three width-long segments spanning
		// 3*viewWidth, which matches the width passed to applyPaint.
		for (int i = -viewWidth; i <= viewWidth; i += viewWidth) {
			for (WaveStyle s : waves) {
				Path p = wavePaths.get(s);
				if (waveDrawer != null) {
					waveDrawer.addWaveSegment(p, s, viewWidth, waveHeightMultiple);
				}
			}
		}
		for (WaveStyle s : waves) {
			canvas.save();
			Path p = wavePaths.get(s);
			if (waveDrawer != null) {
				waveDrawer.applyPaint(paint, p, s, viewWidth * 3, viewHeight, viewWidth, viewHeight);
			}
			// Shifts each wave left by viewWidth times its offset.
			canvas.translate(-viewWidth * s.offset, 0);
			canvas.drawPath(wavePaths.get(s), paint);

			canvas.restore();
		}

		if (bitmap != null) {
			// Resets the paint's transfer mode so the next frame starts without one.
			paint.setXfermode(null);
			if (layer != 0) {
				canvas.restoreToCount(layer);
			}
		}

		// Matches the save before the clip layer.
		canvas.restore();
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// outlineOnly draws stroked outlines only; otherwise the shapes are filled.
		paint.setStyle(outlineOnly ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
		viewWidth = getWidth();
		viewHeight = getHeight();
		// The baseline moves from the bottom (height) up to 0.
		verticalAnimator.setIntValues(viewHeight, 0);
		horizontalAnimator.setIntValues(0, viewWidth);
		if (animateHeight) { verticalAnimator.start(); }
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

		int w = parentWidth;
		int h = parentHeight;
		// For wrap_content, each dimension falls back to 300 px; other modes use the size given.
		if (widthMode == MeasureSpec.AT_MOST) {
			w = 300;
		}
		if (heightMode == MeasureSpec.AT_MOST) {
			h = 300;
		}
		setMeasuredDimension(w, h);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;

	}



    public void setHeightPercent( float percent) {
        if (!animateHeight && percent > 0 && percent < 1) {
              // Applies only while height is not animated and percent is strictly between 0 and 1.
              // For height 400 and percent 0.25, the offset is 400*0.75 = 300. It takes effect on
              // the next redraw.
              verticalOffset =(int) (viewHeight * (1-percent));
        }
    }

	/**
	 * Passed to addWaveSegment on every frame.
	 */
	public void setWaveHeightMultiple(float waveHeightMultiple){
    	this.waveHeightMultiple= waveHeightMultiple;
	}

}
