package app.ads.luckywind;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;

import free.game.ore.match3.crush.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shared tip and emoji-rain settings; INSTANCE is built once at class load.
 */
public class LuckyTipsConfig {
    public ArrayList<Integer> rainIconIds = new ArrayList<>();
    public ArrayList<String> tipsList;
    public boolean showInterstitial;
    public int index = 0;
    public boolean showDefaultTip = true;

    public String defaultTip = "Think about a question, touch me, and you'll get the answer.";

    public String smartQuote = "Even the smartest person made mistakes once a while.";

    public int defaultColor;
    public int defaultIconRes;

    public int[] colors = {
            0xFFD500F9,
            0xFFAA00FF,
            0xFF512DA8,
            0xFF616161,
            0xFF5D4037,
            0xFF673AB7
    };

    public static final LuckyTipsConfig INSTANCE = new LuckyTipsConfig();

    public LuckyTipsConfig() {
        // The default color is always the first palette entry.
        defaultColor = colors[0];
        defaultIconRes = R.drawable.ic_lucky4;

        rainIconIds.add(R.drawable.ic_lucky1);
        rainIconIds.add(R.drawable.ic_lucky2);
        rainIconIds.add(R.drawable.ic_lucky3);
        rainIconIds.add(R.drawable.ic_lucky4);
        rainIconIds.add(R.drawable.ic_lucky5);
        rainIconIds.add(R.drawable.ic_lucky6);

        // Preload the tips off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadTips();
            }
        }).start();
    }

    /**
     * Starts a new round at random: the rain icon, the tips colour, the tip's index and whether an
     * interstitial is loaded and shown.
     */
    public void random() {
        Random random = new Random();
        defaultIconRes = rainIconIds.get(random.nextInt(rainIconIds.size()));
        defaultColor = colors[random.nextInt(colors.length)];
        int tipsCount = loadTips().size();
        index = tipsCount > 0 ? random.nextInt(tipsCount) : 0;
        showInterstitial = random.nextBoolean();
    }

    /**
     * Lazily reads lucky_tips.json once and caches it; synchronized, as the constructor's thread
     * may be loading it at the same time. An empty or missing asset yields an empty
     * list, so callers can index-check instead of null-check.
     */
    public synchronized ArrayList<String> loadTips() {
        if (tipsList == null) {
            String value = ResourceUtils.readAssets2String("lucky_tips.json");
            if (!TextUtils.isEmpty(value)) {
                tipsList = GsonUtils.fromJson(value, ArrayList.class);
            } else {
                tipsList = new ArrayList<>();
            }

        }
        return tipsList;
    }
}
