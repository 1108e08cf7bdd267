/*
 * Turns bracketed emoticon tokens such as "[微笑]" in chat text into image spans, and lists emoticon
 * image names page by page for a picker. textToSpannableStr sizes the face from an sp value,
 * getExpressionString compiles the token pattern, and the five-argument dealExpression looks each
 * match up in reviceExpressMap. It then spans the match with a bitmap from getBitmapFromCache,
 * which loads PNG files from the face cache directory and keeps them in a static LruCache. All
 * state is static and shared by every caller: the two token maps, the page counts, the two caches
 * and the Resources held in res, which getDrawableFromCache needs set by an earlier dealExpression
 * call. The paging helpers only do arithmetic on names and counts and touch no images.
 */
package com.solmero.cyapp.baselib.utils.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import androidx.collection.LruCache;

import com.solmero.cyapp.baselib.R;
import com.solmero.cyapp.baselib.utils.cache.CacheManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static; the public constructor makes an instance with no state of its own.
 */
public class ExpressionUtil {
    public ExpressionUtil(){}

    /**
     * 替换每页显示个数
     */
    public static int express_page_size = 20;
    /**
     * 替换表情总数
     */
    public static int express_size = 100;

    /**
     * MQ表情总数
     */
    public static int mqExpressNum = 8;

    /**
     * PT表情总数
     */
    public static int ptExpressNum = 100;

    /**
     * PT表情页数
     */
    public static int ptExpressPageNum = 20;




    /**
     * Maps each drawable name to the bracketed text token sent for it: 90 entries, smiley_0
     * through smiley_89.
     */
    public static Map<String,String> sendExpressMap = new HashMap<String,String>();
    /**
     * Inverse of sendExpressMap, from token to drawable name, and the lookup both dealExpression
     * methods use. A token added to one map needs its pair in the other, or it converts one way
     * only. Lookups are case-sensitive, so "[ok]" finds no entry even though the CASE_INSENSITIVE
     * pattern matches it.
     */
    public static Map<String,String> reviceExpressMap = new HashMap<String,String>();
    static{
        // Entry n pairs smiley_n with its token; the numbering matches the names getAllExpressName
        // builds and the PNG file names getImage reads.
        sendExpressMap.put("smiley_0", "[微笑]");
        sendExpressMap.put("smiley_1", "[撇嘴]");
        sendExpressMap.put("smiley_2", "[色]");
        sendExpressMap.put("smiley_3", "[发呆]");
        sendExpressMap.put("smiley_4", "[得意]");
        sendExpressMap.put("smiley_5", "[流泪]");
        sendExpressMap.put("smiley_6", "[害羞]");
        sendExpressMap.put("smiley_7", "[闭嘴]");
        sendExpressMap.put("smiley_8", "[睡]");
        sendExpressMap.put("smiley_9", "[大哭]");
        sendExpressMap.put("smiley_10", "[尴尬]");
        sendExpressMap.put("smiley_11", "[发怒]");
        sendExpressMap.put("smiley_12", "[调皮]");
        sendExpressMap.put("smiley_13", "[呲牙]");
        sendExpressMap.put("smiley_14", "[惊讶]");
        sendExpressMap.put("smiley_15", "[难过]");
        sendExpressMap.put("smiley_16", "[酷]");
        sendExpressMap.put("smiley_17", "[冷汗]");
        sendExpressMap.put("smiley_18", "[抓狂]");
        sendExpressMap.put("smiley_19", "[吐]");
        sendExpressMap.put("smiley_20", "[偷笑]");
        sendExpressMap.put("smiley_21", "[愉快]");
        sendExpressMap.put("smiley_22", "[白眼]");
        sendExpressMap.put("smiley_23", "[傲慢]");
        sendExpressMap.put("smiley_24", "[饥饿]");
        sendExpressMap.put("smiley_25", "[困]");
        sendExpressMap.put("smiley_26", "[惊恐]");
        sendExpressMap.put("smiley_27", "[流汗]");
        sendExpressMap.put("smiley_28", "[憨笑]");
        sendExpressMap.put("smiley_29", "[悠闲]");
        sendExpressMap.put("smiley_30", "[奋斗]");
        sendExpressMap.put("smiley_31", "[咒骂]");
        sendExpressMap.put("smiley_32", "[疑问]");
        sendExpressMap.put("smiley_33", "[虚]");
        sendExpressMap.put("smiley_34", "[晕]");
        sendExpressMap.put("smiley_35", "[疯了]");
        sendExpressMap.put("smiley_36", "[衰]");
        sendExpressMap.put("smiley_37", "[骷髅]");
        sendExpressMap.put("smiley_38", "[敲打]");
        sendExpressMap.put("smiley_39", "[再见]");
        sendExpressMap.put("smiley_40", "[擦汗]");
        sendExpressMap.put("smiley_41", "[抠鼻]");
        sendExpressMap.put("smiley_42", "[拍手]");
        sendExpressMap.put("smiley_43", "[糗大了]");
        sendExpressMap.put("smiley_44", "[坏笑]");
        sendExpressMap.put("smiley_45", "[左哼哼]");
        sendExpressMap.put("smiley_46", "[右哼哼]");
        sendExpressMap.put("smiley_47", "[哈气]");
        sendExpressMap.put("smiley_48", "[鄙视]");
        sendExpressMap.put("smiley_49", "[委屈]");
        sendExpressMap.put("smiley_50", "[快哭了]");
        sendExpressMap.put("smiley_51", "[阴险]");
        sendExpressMap.put("smiley_52", "[亲亲]");
        sendExpressMap.put("smiley_53", "[吓]");
        sendExpressMap.put("smiley_54", "[可怜]");
        sendExpressMap.put("smiley_55", "[菜刀]");
        sendExpressMap.put("smiley_56", "[西瓜]");
        sendExpressMap.put("smiley_57", "[啤酒]");
        sendExpressMap.put("smiley_58", "[篮球]");
        sendExpressMap.put("smiley_59", "[乒乓]");
        sendExpressMap.put("smiley_60", "[咖啡]");
        sendExpressMap.put("smiley_61", "[饭]");
        sendExpressMap.put("smiley_62", "[猪头]");
        sendExpressMap.put("smiley_63", "[玫瑰]");
        sendExpressMap.put("smiley_64", "[凋谢]");
        sendExpressMap.put("smiley_65", "[嘴唇]");
        sendExpressMap.put("smiley_66", "[爱心]");
        sendExpressMap.put("smiley_67", "[心碎]");
        sendExpressMap.put("smiley_68", "[蛋糕]");
        sendExpressMap.put("smiley_69", "[闪电]");
        sendExpressMap.put("smiley_70", "[炸弹]");
        sendExpressMap.put("smiley_71", "[刀]");
        sendExpressMap.put("smiley_72", "[足球]");
        sendExpressMap.put("smiley_73", "[瓢虫]");
        sendExpressMap.put("smiley_74", "[便便]");
        sendExpressMap.put("smiley_75", "[月亮]");
        sendExpressMap.put("smiley_76", "[太阳]");
        sendExpressMap.put("smiley_77", "[礼物]");
        sendExpressMap.put("smiley_78", "[拥抱]");
        sendExpressMap.put("smiley_79", "[强]");
        sendExpressMap.put("smiley_80", "[弱]");
        sendExpressMap.put("smiley_81", "[握手]");
        sendExpressMap.put("smiley_82", "[胜利]");
        sendExpressMap.put("smiley_83", "[抱拳]");
        sendExpressMap.put("smiley_84", "[勾引]");
        sendExpressMap.put("smiley_85", "[拳头]");
        sendExpressMap.put("smiley_86", "[差劲]");
        sendExpressMap.put("smiley_87", "[爱你]");
        sendExpressMap.put("smiley_88", "[NO]");
        sendExpressMap.put("smiley_89", "[OK]");

        // The same pairs as above with key and value swapped, in the same order.
        reviceExpressMap.put("[微笑]", "smiley_0");
        reviceExpressMap.put("[撇嘴]", "smiley_1");
        reviceExpressMap.put("[色]", "smiley_2");
        reviceExpressMap.put("[发呆]", "smiley_3");
        reviceExpressMap.put("[得意]", "smiley_4");
        reviceExpressMap.put("[流泪]", "smiley_5");
        reviceExpressMap.put("[害羞]", "smiley_6");
        reviceExpressMap.put("[闭嘴]", "smiley_7");
        reviceExpressMap.put("[睡]", "smiley_8");
        reviceExpressMap.put("[大哭]", "smiley_9");
        reviceExpressMap.put("[尴尬]", "smiley_10");
        reviceExpressMap.put("[发怒]", "smiley_11");
        reviceExpressMap.put("[调皮]", "smiley_12");
        reviceExpressMap.put("[呲牙]", "smiley_13");
        reviceExpressMap.put("[惊讶]", "smiley_14");
        reviceExpressMap.put("[难过]", "smiley_15");
        reviceExpressMap.put("[酷]", "smiley_16");
        reviceExpressMap.put("[冷汗]", "smiley_17");
        reviceExpressMap.put("[抓狂]", "smiley_18");
        reviceExpressMap.put("[吐]", "smiley_19");
        reviceExpressMap.put("[偷笑]", "smiley_20");
        reviceExpressMap.put("[愉快]", "smiley_21");
        reviceExpressMap.put("[白眼]", "smiley_22");
        reviceExpressMap.put("[傲慢]", "smiley_23");
        reviceExpressMap.put("[饥饿]", "smiley_24");
        reviceExpressMap.put("[困]", "smiley_25");
        reviceExpressMap.put("[惊恐]", "smiley_26");
        reviceExpressMap.put("[流汗]", "smiley_27");
        reviceExpressMap.put("[憨笑]", "smiley_28");
        reviceExpressMap.put("[悠闲]", "smiley_29");
        reviceExpressMap.put("[奋斗]", "smiley_30");
        reviceExpressMap.put("[咒骂]", "smiley_31");
        reviceExpressMap.put("[疑问]", "smiley_32");
        reviceExpressMap.put("[虚]", "smiley_33");
        reviceExpressMap.put("[晕]", "smiley_34");
        reviceExpressMap.put("[疯了]", "smiley_35");
        reviceExpressMap.put("[衰]", "smiley_36");
        reviceExpressMap.put("[骷髅]", "smiley_37");
        reviceExpressMap.put("[敲打]", "smiley_38");
        reviceExpressMap.put("[再见]", "smiley_39");
        reviceExpressMap.put("[擦汗]", "smiley_40");
        reviceExpressMap.put("[抠鼻]", "smiley_41");
        reviceExpressMap.put("[拍手]", "smiley_42");
        reviceExpressMap.put("[糗大了]", "smiley_43");
        reviceExpressMap.put("[坏笑]", "smiley_44");
        reviceExpressMap.put("[左哼哼]", "smiley_45");
        reviceExpressMap.put("[右哼哼]", "smiley_46");
        reviceExpressMap.put("[哈气]", "smiley_47");
        reviceExpressMap.put("[鄙视]", "smiley_48");
        reviceExpressMap.put("[委屈]", "smiley_49");
        reviceExpressMap.put("[快哭了]", "smiley_50");
        reviceExpressMap.put("[阴险]", "smiley_51");
        reviceExpressMap.put("[亲亲]", "smiley_52");
        reviceExpressMap.put("[吓]", "smiley_53");
        reviceExpressMap.put("[可怜]", "smiley_54");
        reviceExpressMap.put("[菜刀]", "smiley_55");
        reviceExpressMap.put("[西瓜]", "smiley_56");
        reviceExpressMap.put("[啤酒]", "smiley_57");
        reviceExpressMap.put("[篮球]", "smiley_58");
        reviceExpressMap.put("[乒乓]", "smiley_59");
        reviceExpressMap.put("[咖啡]", "smiley_60");
        reviceExpressMap.put("[饭]", "smiley_61");
        reviceExpressMap.put("[猪头]", "smiley_62");
        reviceExpressMap.put("[玫瑰]", "smiley_63");
        reviceExpressMap.put("[凋谢]", "smiley_64");
        reviceExpressMap.put("[嘴唇]", "smiley_65");
        reviceExpressMap.put("[爱心]", "smiley_66");
        reviceExpressMap.put("[心碎]", "smiley_67");
        reviceExpressMap.put("[蛋糕]", "smiley_68");
        reviceExpressMap.put("[闪电]", "smiley_69");
        reviceExpressMap.put("[炸弹]", "smiley_70");
        reviceExpressMap.put("[刀]", "smiley_71");
        reviceExpressMap.put("[足球]", "smiley_72");
        reviceExpressMap.put("[瓢虫]", "smiley_73");
        reviceExpressMap.put("[便便]", "smiley_74");
        reviceExpressMap.put("[月亮]", "smiley_75");
        reviceExpressMap.put("[太阳]", "smiley_76");
        reviceExpressMap.put("[礼物]", "smiley_77");
        reviceExpressMap.put("[拥抱]", "smiley_78");
        reviceExpressMap.put("[强]", "smiley_79");
        reviceExpressMap.put("[弱]", "smiley_80");
        reviceExpressMap.put("[握手]", "smiley_81");
        reviceExpressMap.put("[胜利]", "smiley_82");
        reviceExpressMap.put("[抱拳]", "smiley_83");
        reviceExpressMap.put("[勾引]", "smiley_84");
        reviceExpressMap.put("[拳头]", "smiley_85");
        reviceExpressMap.put("[差劲]", "smiley_86");
        reviceExpressMap.put("[爱你]", "smiley_87");
        reviceExpressMap.put("[NO]", "smiley_88");
        reviceExpressMap.put("[OK]", "smiley_89");
    }




    /**
     * Older path that spans one match at or after start with an R.drawable resource found by
     * reflection on the mapped name. It then recurses from the end of that match and breaks, so
     * each call level spans one token. A text with many tokens nests one call per token, which is
     * why StackOverflowError is declared. A mapped name with no drawable field throws
     * NoSuchFieldException to the caller.
     */
    @SuppressWarnings("unused")
    public static void dealExpression(Context context, SpannableString spannableString,
                                      Pattern patten, int start) throws SecurityException, NoSuchFieldException,
            NumberFormatException, IllegalArgumentException,
            IllegalAccessException, StackOverflowError {

        // Each call scans from the start of the text again; the start argument, not the matcher,
        // decides where work resumes.
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            Field field = R.drawable.class.getDeclaredField(reviceExpressMap
                    .get(key));
            // The static int field is read with a null receiver and turned back into an int
            // through its string form.
            int resId = Integer.parseInt(field.get(null).toString());
            // A zero id leaves the token as text, and the loop tries the next match.
            if (resId != 0) {
                ImageSpan imageSpan = new ImageSpan(context, resId);
                // end is one past the token, e.g. "[睡]" found at index 3 gives end 3 + 3 = 6.
                int end = matcher.start() + key.length();
                spannableString.setSpan(imageSpan, matcher.start(), end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Recursion stops when the token ends the text. Otherwise the nested call handles
                // everything from end onward, and the break keeps this level from spanning those
                // matches a second time.
                if (end < spannableString.length()) {
                    // 如果整个字符串还未验证完，则继续。。
                    dealExpression(context, spannableString, patten, end);
                }
                break;
            }
        }
    }

    private static Resources res;
    private static Drawable drawable;

    /**
     * Returns an empty string for null or empty str, so callers can append the result. Otherwise it
     * always returns the string, even if the span pass stopped early on an exception.
     */
    @SuppressWarnings("unused")
    public static SpannableString getExpressionString(Context context,
                                                      String str, String zhengze, int faceWidth) {

        if (TextUtils.isEmpty(str))
            return new SpannableString("");
        SpannableString spannableString = new SpannableString(str);
        // Compiled on every call; a malformed zhengze throws PatternSyntaxException here, outside
        // the try.
        Pattern sinaPatten = Pattern.compile(zhengze,
                Pattern.CASE_INSENSITIVE);
        try {
            // Starts at 0, so every match in the text is a candidate. The five-argument overload
            // is used, so images come from the face cache, not R.drawable.
            dealExpression(context, spannableString, sinaPatten, 0, faceWidth);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }

    public static void dealExpression(Context context,
                                      SpannableString spannableString, Pattern patten, int start,
                                      int faceWidth) throws SecurityException, NoSuchFieldException,
            NumberFormatException, IllegalArgumentException,
            IllegalAccessException, StackOverflowError {
        // Refreshes the shared res whenever the caller's context has different Resources, so
        // getDrawableFromCache uses the one passed here last.
        if (res == null || res != context.getResources())
            res = context.getResources();
        Matcher matcher = patten.matcher(spannableString);
        Log.i("dl", "dealExpression() faceWidth = " + faceWidth);
        // Unlike the four-argument version, one loop spans every qualifying match with no
        // recursion; a match before start is skipped.
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            String drawableName = reviceExpressMap.get(key);
            // Tokens that match the pattern but have no map entry, such as "[abc]", stay plain
            // text.
            if (TextUtils.isEmpty(drawableName))
                continue;
            // A null bitmap, from a PNG that is not in the face cache, is still wrapped and
            // spanned.
            Bitmap bitmap = getBitmapFromCache(context, drawableName);
            // This local shadows the static drawable field, which this method leaves untouched.
            Drawable drawable = new BitmapDrawable(context.getResources(),bitmap);
            // The bounds make every face a faceWidth square whatever the PNG size, e.g. 40 by 40
            // pixels for 20sp at scaled density 2.
            drawable.setBounds(0, 0, faceWidth, faceWidth);
            // ALIGN_BOTTOM lines the face up with the bottom of the line. EXCLUSIVE_EXCLUSIVE
            // keeps text typed right before or after the token out of the span.
            ImageSpan imageSpan = new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan, matcher.start(), matcher.end(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Both LruCaches keep the default size of one per entry, so this caps each at 50 items, not
     * bytes. With 90 faces in the maps, the least recently used bitmaps are dropped and decoded
     * from disk again.
     */
    private static final int DRAWABLE_CACHE_SIZE = 50;
    private static LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(
            DRAWABLE_CACHE_SIZE);

    /**
     * Returns the bitmap for a face name from memory, or decodes it from the cache directory on a
     * miss. Returns null when the file cannot be decoded.
     */
    private static Bitmap getBitmapFromCache(Context context,
                                             String drawableName) {
        Bitmap bitmap = lruCache.get(drawableName);
        if (bitmap == null) {
            bitmap = ExpressionUtil.getImage(context, drawableName);
            // LruCache takes no null value, so an image not in the cache directory yet is not kept
            // and is read again next time.
            if (bitmap != null) lruCache.put(drawableName, bitmap);
        }
        return bitmap;
    }

    private static Bitmap getImage(Context context, String name) {
        Bitmap bitmap = null;
        try {
            // The path is the face cache directory string followed directly by the name and
            // ".png", e.g. smiley_5 gives that string plus "smiley_5.png".
            // BitmapFactory.decodeFile returns null when the file is missing or is not an image.
            bitmap = BitmapFactory.decodeFile(CacheManager.getCachePath(context, CacheManager.TYPE_FACE) + name + ".png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * A separate cache of Drawables keyed by resource id, filled only by getDrawableFromCache.
     */
    private static LruCache<Integer, Drawable> drawableCaches = new LruCache<Integer, Drawable>(
            DRAWABLE_CACHE_SIZE);

    /**
     * Depends on res having been set by an earlier five-argument dealExpression call; before that,
     * res is null and the lookup throws NullPointerException. A cached Drawable is handed out as
     * the same instance each time, so bounds set on it are shared.
     */
    private static Drawable getDrawableFromCache(int drawable) {
        Drawable d = drawableCaches.get(drawable);
        if (d == null) {
            d = res.getDrawable(drawable);
            drawableCaches.put(drawable, d);
        }
        return d;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast: 20sp at scaledDensity 1.33 is
     * 26.6 + 0.5 = 27.1, giving 27.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Gives an empty string for null or empty text, and also if one of the listed throwables
     * escapes getExpressionString.
     */
    public static SpannableString textToSpannableStr(Context context,String mkey) {
        // Faces are sized as 20sp text, and scaledDensity includes the font scale, so they grow
        // with the user's font size setting.
        int faceWidth = sp2px(context,20);
        SpannableString nullString = new SpannableString("");
        try {
            // The pattern matches '[', then one to three characters from the Latin letter ranges
            // or the CJK ideograph range, then ']'; a token name longer than three characters
            // never matches. getExpressionString catches every Exception inside its try. Of the
            // types caught here, only an IllegalArgumentException from Pattern.compile or a
            // StackOverflowError can arrive.
            return ExpressionUtil.getExpressionString(context, mkey,"\\[[a-z|A-Z|\u4e00-\u9fa5]{1,3}\\]",faceWidth);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        }
        return nullString;
    }

    public static SpannableString textToSpannableStr(Context context,String mkey,int textSize) {
        // e.g. textSize 16 at scaledDensity 2.5 is 40 + 0.5 = 40.5, giving a 40-pixel face.
        int faceWidth = sp2px(context, textSize);//默认20
        SpannableString nullString = new SpannableString("");
        try {
            return ExpressionUtil.getExpressionString(context, mkey,
                    "\\[[a-z|A-Z|\u4e00-\u9fa5]{1,3}\\]",
                    faceWidth);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        }
        return nullString;
    }


    /**
     * Splits face names smiley_0 to smiley_(expressSize-1) into pages of page_size, and adds the
     * delete-button name after the last face of each page. For 45 faces and 20 per page,
     * ceil(2.25) gives 3 pages holding 21, 21 and 6 names; the last page ends at smiley_44.
     */
    public static ArrayList<ArrayList<String>> getAllExpressName(int expressSize,int page_size){
        ArrayList<ArrayList<String>> expressLists = new ArrayList<ArrayList<String>>();
        int showPage = (int)Math.ceil((double)expressSize/((double)page_size));
        for(int i = 0;i < showPage;i++){
            ArrayList<String> pageExpressLists = new ArrayList<String>();
            int currentMaxEx = i*page_size+page_size;
            for(int j=i*page_size;j<currentMaxEx;j++){
                if(j < expressSize){
                    pageExpressLists.add("smiley_" + j);
                    // True either when the page is full or when the faces have run out, so the
                    // delete entry is added exactly once per page.
                    if(j == currentMaxEx-1 || j == expressSize-1){
                        pageExpressLists.add("icon_del_express_btn_normal");
                    }
                }
            }
            expressLists.add(pageExpressLists);
        }
        return expressLists;
    }


    /**
     * currentPage counts from 1. The range from (currentPage-1)*page_size up to but not including
     * currentPage*page_size is clamped to mqExpressNum, so the last page is short and pages past
     * the end are empty. With 8 faces and 5 per page, page 2 gives icon_express_mq5 to mq7 and
     * page 3 gives nothing.
     */
    public static ArrayList<String> getExpressMQNames(Context context,int currentPage,int page_size){
        ArrayList<String> resultList = new ArrayList<String>();
        int currentMinEx = (currentPage-1)*page_size;
        int currentMaxEx = currentPage*page_size;
        //if mqExpressNium not  equal page_size  we should decide current page wich is last page
        currentMinEx = mqExpressNum < currentMinEx ? mqExpressNum:currentMinEx;
        currentMaxEx = mqExpressNum < currentMaxEx ? mqExpressNum:currentMaxEx;
        for(int i=currentMinEx;i<currentMaxEx;i++){
            resultList.add("icon_express_mq"+i);
        }
        return resultList;
    }

    /**
     * Ceiling division of ptExpressNum by page_size: 100 faces at 30 per page is 3 full pages plus
     * 1 for the remaining 10, giving 4. page_size must be non-zero, or the integer division throws
     * ArithmeticException.
     */
    public static int getExpressPTPageNum(int page_size){
        return (ptExpressNum/page_size+(ptExpressNum%page_size==0?0:1));
    }

    /**
     * The same ceiling division for mqExpressNum: 8 faces at 5 per page gives 1 + 1 = 2.
     */
    public static int getExpressMQPageNum(int page_size){
        return (mqExpressNum/page_size+(mqExpressNum%page_size==0?0:1));
    }
    /**
     * Pages the icon_express_vn names with the same 1-based range as getExpressMQNames, and also
     * clamps to mqExpressNum.
     */
    public static ArrayList<String> getExpressVerneyNames(Context context,int currentPage,int page_size){
        ArrayList<String> resultList = new ArrayList<String>();
        int currentMinEx = (currentPage-1)*page_size;
        int currentMaxEx = currentPage*page_size;
        currentMinEx = mqExpressNum < currentMinEx ? mqExpressNum:currentMinEx;
        currentMaxEx = mqExpressNum < currentMaxEx? mqExpressNum:currentMaxEx;
        for(int i=currentMinEx;i<currentMaxEx;i++){
            resultList.add("icon_express_vn"+i);
        }
        return resultList;
    }

    /**
     * Builds the vn name for an index without a range check, e.g. 3 gives icon_express_vn3.
     */
    public static String getVerneyFaceText(int faceRes){
        return "icon_express_vn"+faceRes;
    }

}
