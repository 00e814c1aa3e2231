// Stand-in for VoiceWaveView (me.xfans.lib.voicewaveview), the recording wave of the chat screen and
// of the voice message rows, which no registry serves. Under the name the chat layouts use:
// addBody(height) adds a bar (0-100 of the view's
// height), start() starts the wave moving, stop() stops it; lineWidth and lineSpace set the bars' width
// and gap in pixels.
package me.xfans.lib.voicewaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VoiceWaveView extends View {
    private static final long FRAME_MS = 100;

    private final List<Integer> bodies = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineWidth = 10f;
    private float lineSpace = 10f;
    private boolean running;
    private int offset;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            offset = bodies.isEmpty() ? 0 : (offset + 1) % bodies.size();
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2E7D32"));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        invalidate();
    }

    /** One more bar, its height in percent of the view's height. */
    public void addBody(int height) {
        bodies.add(Math.max(0, Math.min(100, height)));
        invalidate();
    }

    /** The bars move along until stop(). */
    public void start() {
        if (running) return;
        running = true;
        removeCallbacks(frame);
        postDelayed(frame, FRAME_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(frame);
        offset = 0;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bodies.isEmpty()) return;
        paint.setStrokeWidth(lineWidth);
        float mid = getHeight() / 2f;
        float x = getPaddingLeft() + lineWidth / 2;
        for (int i = 0; x < getWidth() - getPaddingRight(); i++) {
            int h = bodies.get((i + offset) % bodies.size());
            float half = Math.max(lineWidth / 2, getHeight() * h / 200f);
            canvas.drawLine(x, mid - half, x, mid + half, paint);
            x += lineWidth + lineSpace;
        }
    }
}
