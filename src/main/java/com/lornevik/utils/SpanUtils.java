/*
 * Makes every web address in a text clickable. Patterns.WEB_URL finds the addresses, and each one
 * gets a ClickableSpan that opens it with ACTION_VIEW and draws it in the theme colour from
 * ViewUtils.
 */
package com.lornevik.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import java.util.regex.Matcher;

public class SpanUtils {
    private final Context context;

    public SpanUtils(Context context) {
        this.context = context;
    }

    /**
     * The text with every web address in it made a link in the theme colour that opens the
     * address in a browser. The TextView needs a LinkMovementMethod for the taps to arrive.
     * Null gives an empty text.
     */
    public SpannableString identifyUrl(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // The matcher reads the spannable itself, so the match offsets are also the span offsets.
        Matcher matcher = Patterns.WEB_URL.matcher(spannable);
        while (matcher.find()) {
            final String url = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String address = url.matches("(?i)^[a-z]+://.*") ? url : "http://" + url;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.show("没有可以打开链接的应用");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super sets the underline and the default link colour; the colour is then
                    // replaced.
                    super.updateDrawState(ds);
                    ds.setColor(ViewUtils.getThemeParseColor());
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
