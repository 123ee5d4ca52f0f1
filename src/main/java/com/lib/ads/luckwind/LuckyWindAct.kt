/*
 * Full-screen activity that starts an emoji rain set up by LuckyTipsConfig, then after five
 * seconds reveals a tip overlay with a color, a text and a shared font, and fades its background.
 * Unless it is launched with is_force_show_tips, the config may also trigger an interstitial that
 * is shown around the same moment. Clicks on the overlay go to TipsClickListener, and finishing
 * the activity suppresses the exit transition.
 */
package com.lib.ads.luckwind

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.ads.interstitial.InterstitialADWidget
import app.ads.luckywind.LuckyTipsConfig
import app.ads.luckywind.TipsClickListener
import com.luolc.emojirain.EmojiRainLayout
import free.game.ore.match3.crush.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.common.util.FontCache
import org.common.util.NLog

class LuckyWindAct : AppCompatActivity() {
    private lateinit var adWidget: InterstitialADWidget

    lateinit var rainLayout: EmojiRainLayout

    private lateinit var rootTips: View

    lateinit var bgTips: View

    lateinit var tvTips: TextView

    private lateinit var tvTipsMsg: TextView

    private lateinit var vCompat: View

    /**
     * Copied from the launch intent in onCreate and cleared right after randomShow has used it.
     */
    private var forceShowTips: Boolean = false

    /**
     * Lazy, so the animation is loaded the first time the tip overlay is revealed.
     */
    private val bgAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.bg_lucky_tips_alpha)
    }

    fun randomShow(forceShowTips: Boolean) {
        val tipsConfig = LuckyTipsConfig.INSTANCE
        // Every config value used below is read after random() is called on the shared INSTANCE.
        tipsConfig.random()
        rainLayout.addEmoji(tipsConfig.defaultIconRes)
        rainLayout.startDropping()

        //5s后显示mask
        lifecycleScope.launch(Dispatchers.Main) {
            delay(5000)
            rootTips.visibility = View.VISIBLE
            bgTips.setBackgroundColor(tipsConfig.defaultColor)
            // While showDefaultTip is set, the default tip is shown once and the flag is cleared.
            // After that the tip comes from tipsList when index is in range, else the last
            // smartQuote.
            val tip = if (tipsConfig.showDefaultTip) {
                tipsConfig.showDefaultTip = false
                tipsConfig.defaultTip
            } else {
                val tips = tipsConfig.tipsList
                if (!tips.isNullOrEmpty() && tipsConfig.index < tips.size && tipsConfig.index >= 0) {
                    // The chosen entry is also saved into smartQuote, so a later call with an
                    // out-of-range index repeats it.
                    tipsConfig.smartQuote = tips[tipsConfig.index]
                }
                tipsConfig.smartQuote
            }
            tvTips.text = tip
            //字体设置
            val fontViews = arrayOf(tvTips, tvTipsMsg)
            // The typeface is created once from assets and kept in FontCache, so later launches
            // reuse it.
            if (FontCache.typeface == null) {
                FontCache.typeface = Typeface.createFromAsset(assets, "font/BrushstrokeHorror.otf")
            }
            val typeface = FontCache.typeface
            for (view in fontViews) {
                view.typeface = typeface
            }
            //背景
            bgTips.startAnimation(bgAnimation)
        }

        //按随机结果决定是否加载并展示插屏广告
        if (!forceShowTips && tipsConfig.showInterstitial) {
            adWidget.load(this, null)
            //最多等待500ms
            lifecycleScope.launch(Dispatchers.Main) {
                // The first delay matches the tip reveal; if the ad is not fresh yet, one 500 ms
                // grace period is added, and show is called either way.
                delay(5000)
                if (!adWidget.isAdFresh()) {
                    delay(500)
                }
                adWidget.show(this@LuckyWindAct, null)
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_lucky_wind)

        intent?.let {
            forceShowTips = it.getBooleanExtra("is_force_show_tips", false)
            NLog.d("vzLuckyWindAct", "isForceShowTips $forceShowTips")
        }

        adWidget =
            AdManager.getInterstitialWidget(getString(R.string.ad_id_lucky_wind))
        rainLayout = findViewById(R.id.group_emoji_container)
        bgTips=findViewById(R.id.rl_tips_bg)
        rootTips=findViewById(R.id.fl_tips)
        tvTips=findViewById(R.id.tv_tips)
        tvTipsMsg=findViewById(R.id.tv_tips_msg)

        randomShow(forceShowTips)
        // The value was already passed as the parameter, so resetting the field does not affect
        // the current call.
        forceShowTips = false

        rootTips.setOnClickListener(TipsClickListener(this))


        vCompat = findViewById(R.id.v_compact)
        vCompat.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.bg_lucky_tips_alpha
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Stops the fade on vCompat, which is started only in onCreate.
        vCompat.clearAnimation()
    }


}
