package app.ads.luckywind;

import android.view.View;
import android.widget.TextView;

import com.lib.ads.luckwind.LuckyWindAct;
import com.luolc.emojirain.EmojiRainLayout;

import kotlin.jvm.internal.Intrinsics;

import app.util.log.Logger;

public final class TipsClickListener implements View.OnClickListener {
    public TipsClickListener(LuckyWindAct luckyWindAct) {
        this.activity = luckyWindAct;
    }

    public final LuckyWindAct activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LuckyWindAct luckyWindAct = this.activity;
        int defaultValue = LuckyWindAct.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(luckyWindAct, "this$0");
        // Each view field is checked before use; a null one throws through
        // Intrinsics.throwUninitializedPropertyAccessException instead of continuing with a
        // partial reset.
        EmojiRainLayout emojiRainLayout = luckyWindAct.rainLayout;
        if (emojiRainLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rainLayout");
            throw null;
        }
        // Clears the rain layout's collection before hiding the tip, so no emoji rain carries over
        // to the next question.
        emojiRainLayout.clearEmojis();
        View bgTips = luckyWindAct.bgTips;
        if (bgTips == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgTips");
            throw null;
        }
        bgTips.clearAnimation();
        TextView textView = luckyWindAct.tvTips;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTips");
            throw null;
        }
        textView.setText("");
        // Called with false after the tip text is emptied.
        luckyWindAct.randomShow(false);
        Logger.d("vzLuckyWindAct", "rootTips.OnClickListener");
    }
}
