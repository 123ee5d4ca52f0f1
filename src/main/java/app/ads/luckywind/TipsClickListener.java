package app.ads.luckywind;

import android.view.View;
import android.widget.TextView;

import com.lib.ads.luckwind.LuckyWindAct;
import com.luolc.emojirain.EmojiRainLayout;

import app.util.log.Logger;

public final class TipsClickListener implements View.OnClickListener {
    public TipsClickListener(LuckyWindAct luckyWindAct) {
        this.activity = luckyWindAct;
    }

    public final LuckyWindAct activity;

    @Override
    public final void onClick(View view) {
        // Each view is read through its lateinit getter, which throws if it was never set
        // instead of continuing with a partial reset.
        EmojiRainLayout emojiRainLayout = activity.getRainLayout();
        // Clears the rain layout's collection before hiding the tip, so no emoji rain carries over
        // to the next question.
        emojiRainLayout.clearEmojis();
        View bgTips = activity.getBgTips();
        bgTips.clearAnimation();
        TextView textView = activity.getTvTips();
        textView.setText("");
        // Called with false after the tip text is emptied.
        activity.randomShow(false);
        Logger.d("vzLuckyWindAct", "rootTips.OnClickListener");
    }
}
