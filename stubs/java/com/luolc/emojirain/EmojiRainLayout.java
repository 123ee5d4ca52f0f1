// Stand-in for the emoji-rain library's EmojiRainLayout: addEmoji adds a drawable id to w; c() drops
// a handful of ImageViews of those emojis from the top to the bottom, each removed when it lands.
package com.luolc.emojirain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EmojiRainLayout extends FrameLayout {
    private static final int DROPS = 12;

    /** The emoji drawable ids. */
    public final List<Integer> w = new ArrayList<>();
    private final Random random = new Random();

    public EmojiRainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addEmoji(int resId) {
        w.add(resId);
    }

    /** Starts the rain; before the first layout the screen size stands in for the view's. */
    public void c() {
        if (w.isEmpty()) return;
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        for (int i = 0; i < DROPS; i++) {
            ImageView emoji = new ImageView(getContext());
            emoji.setImageResource(w.get(random.nextInt(w.size())));
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = random.nextInt(Math.max(1, width - size));
            addView(emoji, params);
            Animation fall = new TranslateAnimation(0, 0, -size, height);
            fall.setDuration(2000 + random.nextInt(1500));
            fall.setStartOffset(random.nextInt(1500));
            fall.setFillAfter(true);
            fall.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    post(() -> removeView(emoji));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            emoji.startAnimation(fall);
        }
    }
}
