/*
 * Builds styled TextView content by splitting a string around regex tokens and appending the
 * pieces in order. Text between ·…· tokens goes through ExpressionUtil.textToSpannableStr. Each
 * token is appended with its dots removed, under a ChatHighSpan or a LabelClickSpan. The label
 * methods and createTurnTo work one level up: they wrap #…# labels or caller-matched text in spans
 * and feed the surrounding pieces back through createFace, so face tokens inside those pieces
 * still render. Each builder that gets past its early return ends by installing
 * LinkMovementMethod, the standard way to let spans in a TextView receive touches.
 */
package com.solmero.cyapp.baselib.widget.face;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.solmero.cyapp.baselib.R;
import com.solmero.cyapp.baselib.utils.tools.ExpressionUtil;
import com.solmero.cyapp.baselib.utils.tools.Utils;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 表情、标签文字的拼装显示
 */
public class LabelUtil {
    // 聊天和动态显示
    private static String patternChatFaceStr = "·[^·]+·";
    // 显示文字
    private static String patternFaceStr = "·[^·]+·";

    // 转换标签
    private static String patternLabelStr = "#[^#]+#";

    /**
     * Passes isAppend as false, so the result is appended after whatever the view already shows
     * instead of replacing it.
     */
    public static void createFace(Context context, TextView tv_face, String text) {
        createFace(context, tv_face, text, false);
    }

    /**
     * 聊天显示表情符号(去掉标示符号)
     *
     * @param text
     */
    public static void createChatFace(Context context, TextView tv_face, String text, int flag){
        // TextUtils.isEmpty covers both null and "", and in either case the view keeps its old
        // text.
        if(TextUtils.isEmpty(text)){
            return;
        }
        boolean targetValued = false;
        // 按指定模式在字符串查找
        Pattern pattern = Pattern.compile(patternChatFaceStr);
        // split and matcher run over the same pattern, so pieces and tokens alternate. For
        // "hi·smile·there", split gives ["hi","there"] and the loop appends "hi", then "smile",
        // then "there". Split drops trailing empty strings, so an all-token text such as "·a·"
        // gives an empty array, which is why every split access is guarded.
        String[] split = pattern.split(text);
        Matcher matcher = pattern.matcher(text);
        // This chat variant always clears the view first, unlike createFace, where clearing
        // depends on isAppend.
        tv_face.setText("");
        int pos = 0;
        int picNum = 0;
        int size = Utils.convertDipOrPx(context,20);
        //拼装显示内容
        while (matcher.find()){
            targetValued = true;
            // The piece before the first token is appended only once. When the text starts with a
            // token, split[0] is "" and nothing visible is added.
            if(picNum == 0){
                if(split.length > 0){
                    tv_face.append(ExpressionUtil.textToSpannableStr(context, split[pos++],size));
                }
            }
            MatchResult result = matcher.toMatchResult();
            String faceValue = result.group();
            // The span covers the token text after its · marks are stripped, so its length is the
            // stripped length, not the match length.
            SpannableString spannableString = new SpannableString(faceValue.replace("·", ""));
            spannableString.setSpan(new ChatHighSpan(faceValue.replace("·",""),true,flag),0,faceValue.replace("·","").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_face.append(spannableString);
            picNum++;
            // After each token, the following piece is appended while pieces remain. After the
            // last token, pos can already equal split.length because trailing empty pieces were
            // dropped.
            if(pos < split.length){
                if(split.length > 0){
                    tv_face.append(ExpressionUtil.textToSpannableStr(context, split[pos],size));
                    pos++;
                }
            }
        }
        // With no token found, the whole text is appended through the overload that takes no size
        // argument.
        if(!targetValued){
            if(!TextUtils.isEmpty(text)){
                tv_face.append(ExpressionUtil.textToSpannableStr(context,text));
            }
        }
        tv_face.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 显示表情符号
     *
     * @param text 来源文字
     * @param isAppend 为true时先清空原有内容
     */
    public static void createFace(Context context, TextView tv_face, String text, boolean isAppend) {
        createFace(context,tv_face,text,isAppend,-1);
    }

    /**
     * A size of -1 selects the default of 20; any other value is used as given. Both pass through
     * Utils.convertDipOrPx. The size applies to the pieces around the tokens.
     */
    public static void createFace(Context context, TextView tv_face, String text, boolean isAppend,int size){
        if(TextUtils.isEmpty(text)){
            return;
        }
        boolean targetValued = false;
        // 按指定模式在字符串查找
        Pattern pattern = Pattern.compile(patternFaceStr);
        String[] split = pattern.split(text);
        Matcher matcher = pattern.matcher(text);
        // true clears the view first; false appends to the existing content.
        if(isAppend){
            tv_face.setText("");
        }
        int pos = 0;
        int picNum = 0;
        if(size == -1){
            size = Utils.convertDipOrPx(context,20);
        }else {
            size = Utils.convertDipOrPx(context,size);
        }
        //拼装显示内容
        while (matcher.find()){
            targetValued = true;
            if(picNum == 0){
                if(split.length > 0){
                    tv_face.append(ExpressionUtil.textToSpannableStr(context, split[pos++],size));
                }
            }
            MatchResult result = matcher.toMatchResult();
            String faceValue = result.group();
            SpannableString spannableString = new SpannableString(faceValue.replace("·", ""));
            // Face tokens here get a LabelClickSpan in CONTENT mode with a null target id.
            spannableString.setSpan(new LabelClickSpan(context, faceValue.replace("·",""), null, LabelClickSpan.CONTENT), 0, faceValue.replace("·","").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_face.append(spannableString);
            picNum++;
            if(pos < split.length){
                if(split.length > 0){
                    tv_face.append(ExpressionUtil.textToSpannableStr(context, split[pos],size));
                    pos++;
                }
            }
        }
        if(!targetValued){
            if(!TextUtils.isEmpty(text)){
                tv_face.append(ExpressionUtil.textToSpannableStr(context,text));
            }
        }
        tv_face.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Empty text clears the view and hides it with GONE. Any other text makes the view visible,
     * clears it and rebuilds it. Each token's span carries targetId. Pieces use the
     * textToSpannableStr overload without a size.
     */
    public static void createFace(Context context, TextView tv_face, String text, String targetId) {
        boolean targetValued = false;
        // 按指定模式在字符串查找
        Pattern pattern = Pattern.compile(patternFaceStr);
        if(TextUtils.isEmpty(text)){
            tv_face.setText("");
            tv_face.setVisibility(View.GONE);
            return;
        }
        tv_face.setVisibility(View.VISIBLE);
        String[] split = pattern.split(text);
        Matcher matcher = pattern.matcher(text);
        tv_face.setText("");
        int pos = 0;
        int picNum = 0;
        //拼装显示内容
        while (matcher.find()) {
            targetValued = true;
            if (picNum == 0) {
                if (split.length > 0) {
                    tv_face.append(ExpressionUtil.textToSpannableStr(context, split[pos++]));
                }
            }
            MatchResult result = matcher.toMatchResult();
            String faceValue = result.group();
            SpannableString spannableString = new SpannableString(faceValue.replace("·", ""));
            spannableString.setSpan(new LabelClickSpan(context, faceValue.replace("·", ""),targetId, LabelClickSpan.CONTENT), 0, faceValue.replace("·", "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_face.append(spannableString);
            picNum++;
            if (pos < split.length) {
                if (split.length > 0) {
                    tv_face.append(ExpressionUtil.textToSpannableStr(context, split[pos++]));
                }
            }
        }
        if (!targetValued) {
            // With no token, the whole text is appended unchanged in shape.
            tv_face.append(ExpressionUtil.textToSpannableStr(context, text));
        }
        tv_face.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Supplies a no-op callback, so tapping a label does nothing through OnResult.
     */
    public static void createLabel(Context context, TextView tv_face, String text){
        createLabel(context,tv_face, text, new LabelClickSpan.OnResult() {
            @Override
            public void result(String label) {

            }
        });
    }

    /**
     * Same as above, but routes through the overload that colours labels with textColor.
     */
    public static void createLabel(Context context, TextView tv_face,int textColor,String text) {
        createLabel(context,tv_face, text,textColor, new LabelClickSpan.OnResult() {
            @Override
            public void result(String label) {

            }
        });
    }

    /**
     * Rebuilds the view's current text. Matches of the caller's regex become spans bound to
     * intent. The pieces between matches go through createFace, so their ·…· tokens still render.
     * toString() drops any spans already present. The pattern is compiled before the empty check,
     * so an invalid regex throws even for empty text. Empty text, a null intent or text without a
     * match leaves the view untouched.
     */
    public static void createTurnTo(Context context, TextView tv_face,String paternStr,Intent intent) {
        Pattern pattern = Pattern.compile(paternStr);
        String text = tv_face.getText().toString();
        // The colour is read before the early-return check, so it is fetched even when nothing is
        // rebuilt.
        int textColor = context.getResources().getColor(R.color.colorPrimary);
        if(TextUtils.isEmpty(text)||intent==null||!pattern.matcher(text).find()){
            return;
        }
        // The view is cleared only after a match is confirmed. The createFace calls below use
        // isAppend false, so each piece is appended in turn.
        tv_face.setText("");
        String[] split = pattern.split(text);
        Matcher matcher = pattern.matcher(text);
        int pos = 0;
        //拼装显示内容
        while (matcher.find()) {
            if (pos == 0) {
                if (split.length > 0) {
                    createFace(context, tv_face, split[pos++], false);
                }
            }
            MatchResult result = matcher.toMatchResult();
            String faceValue = result.group();
            SpannableString spannableString = new SpannableString(faceValue);
            // The matched text is kept whole, with no marks stripped, and each span gets the same
            // intent and the primary colour.
            spannableString.setSpan(new LabelClickSpan(context, faceValue,textColor,intent), 0, faceValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_face.append(spannableString);
            if (pos < split.length) {
                if (split.length > 0) {
                    createFace(context, tv_face, split[pos++], false);
                }
            }
        }
        tv_face.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The view is cleared before the empty check, so empty text leaves it blank; visibility is
     * then left as it was. Labels keep their # marks, and the text between them goes through
     * createFace so its face tokens still render.
     */
    public static void createLabel(Context context, TextView tv_face, String text, int textColor, LabelClickSpan.OnResult onResult){
        boolean targetValued = false;
        // 按指定模式在字符串查找
        Pattern pattern = Pattern.compile(patternLabelStr);
        tv_face.setText("");
        if(TextUtils.isEmpty(text)){
            return;
        }
        tv_face.setVisibility(View.VISIBLE);
        String[] split = pattern.split(text);
        Matcher matcher = pattern.matcher(text);
        int pos = 0;
        int picNum = 0;
        //拼装显示内容
        while (matcher.find()){
            targetValued = true;
            if(picNum == 0){
                if(split.length > 0){
                    createFace(context,tv_face,split[pos++],false);
                }
            }
            MatchResult result = matcher.toMatchResult();
            String faceValue = result.group();
            SpannableString spannableString = new SpannableString(faceValue);
            // The cast to Intent picks the colour-and-intent constructor, with no intent attached.
            spannableString.setSpan(new LabelClickSpan(context, faceValue,textColor,(Intent) null), 0, faceValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_face.append(spannableString);
            picNum++;
            if(pos < split.length){
                if(split.length > 0){
                    createFace(context, tv_face, split[pos++],false);
                }
            }
        }
        if(!targetValued){
            // When there is no label, createFace with a null target id clears the view again and
            // rebuilds the whole text as face content.
            createFace(context, tv_face, text ,null);
        }
        tv_face.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same flow as the coloured variant, except each label span is built with the caller's
     * onResult callback.
     */
    public static void createLabel(Context context, TextView tv_face, String text, LabelClickSpan.OnResult onResult){
        boolean targetValued = false;
        // 按指定模式在字符串查找
        Pattern pattern = Pattern.compile(patternLabelStr);
        tv_face.setText("");
        if(TextUtils.isEmpty(text)){
            return;
        }
        tv_face.setVisibility(View.VISIBLE);
        String[] split = pattern.split(text);
        Matcher matcher = pattern.matcher(text);
        int pos = 0;
        int picNum = 0;
        //拼装显示内容
        while (matcher.find()){
            targetValued = true;
            if(picNum == 0){
                if(split.length > 0){
                    createFace(context,tv_face,split[pos++],false);
                }
            }
            MatchResult result = matcher.toMatchResult();
            String faceValue = result.group();
            SpannableString spannableString = new SpannableString(faceValue);
            // The label text, # marks included, is handed to the span along with the callback.
            spannableString.setSpan(new LabelClickSpan(context, faceValue,onResult), 0, faceValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_face.append(spannableString);
            picNum++;
            if(pos < split.length){
                if(split.length > 0){
                    createFace(context, tv_face, split[pos++],false);
                }
            }
        }
        if(!targetValued){
            createFace(context, tv_face, text ,null);
        }
        tv_face.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
