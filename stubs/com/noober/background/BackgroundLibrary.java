// Stand-in for noober background's BackgroundLibrary (the library is not served): inject(context)
// puts a layout-inflater factory in front of the activity's, so that a view declared with bl_*
// attributes (bl_corners_radius, bl_solid_color, bl_stroke_color, bl_stroke_width) gets that shape
// as its background. Views are still made by AppCompat where the activity is an AppCompatActivity.
package com.noober.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.noober.background.drawable.DrawableCreator;

/**
 * This stub reads only the four bl_ attributes named above into a DrawableCreator shape, so the
 * library's other bl_ attributes, such as gradients and state colours, have no effect here. In
 * this stub, inject leaves an inflater that already has a Factory2 as it is.
 */
public class BackgroundLibrary {
    private BackgroundLibrary() {
    }

    public static LayoutInflater inject(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (inflater.getFactory2() == null) {
            inflater.setFactory2(new Factory(context));
        }
        return inflater;
    }

    private static final class Factory implements LayoutInflater.Factory2 {
        private final Context mContext;

        Factory(Context context) {
            mContext = context;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = null;
            if (mContext instanceof AppCompatActivity) {
                view = ((AppCompatActivity) mContext).getDelegate().createView(parent, name, context, attrs);
            }
            if (view == null) {
                try {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    view = name.indexOf('.') < 0 && !"View".equals(name) && !"ViewStub".equals(name)
                            ? inflater.createView(name, "android.widget.", attrs)
                            : name.indexOf('.') < 0 ? inflater.createView(name, "android.view.", attrs)
                            : inflater.createView(name, null, attrs);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
            applyBackground(context, view, attrs);
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private static void applyBackground(Context context, View view, AttributeSet attrs) {
            if (view == null) {
                return;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, com.priratec.core.comm.R.styleable.background);
            try {
                if (a.getIndexCount() == 0) {
                    return;
                }
                DrawableCreator.Builder builder = new DrawableCreator.Builder();
                if (a.hasValue(com.priratec.core.comm.R.styleable.background_bl_corners_radius)) {
                    builder.setCornersRadius(a.getDimension(com.priratec.core.comm.R.styleable.background_bl_corners_radius, 0f));
                }
                if (a.hasValue(com.priratec.core.comm.R.styleable.background_bl_solid_color)) {
                    builder.setSolidColor(a.getColor(com.priratec.core.comm.R.styleable.background_bl_solid_color, 0));
                }
                if (a.hasValue(com.priratec.core.comm.R.styleable.background_bl_stroke_color)) {
                    builder.setStrokeColor(a.getColor(com.priratec.core.comm.R.styleable.background_bl_stroke_color, 0));
                }
                builder.setStrokeWidth(a.getDimension(com.priratec.core.comm.R.styleable.background_bl_stroke_width, 0f));
                view.setBackground(builder.build());
            } finally {
                a.recycle();
            }
        }
    }
}
