// Stand-in for the emoji-rain library's EmojiRainLayout: addEmoji adds a drawable id, clearEmojis
// drops them all; startDropping() drops a handful of ImageViews of those emojis from the top to the
// bottom, each removed when it lands.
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
    /**
     * Fixed here; the library reads per-drop count and total duration from attributes and keeps
     * dropping.
     */
    private static final int DROPS = 12;

    /** The emoji drawable ids. */
    public final List<Integer> emojis = new ArrayList<>();
    private final Random random = new Random();

    public EmojiRainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addEmoji(int resId) {
        emojis.add(resId);
    }

    public void clearEmojis() {
        emojis.clear();
    }

    /** Starts the rain; before the first layout the screen size stands in for the view's. */
    public void startDropping() {
        if (emojis.isEmpty()) return;
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        for (int i = 0; i < DROPS; i++) {
            ImageView emoji = new ImageView(getContext());
            emoji.setImageResource(emojis.get(random.nextInt(emojis.size())));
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
