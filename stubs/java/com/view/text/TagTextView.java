/* Stand-in for TagTextView (com.view.text), which no registry serves: a TextView whose text is led by
 * tag images, each scaled to the text height. setText clears the tags; set them after the text. */
package com.view.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class TagTextView extends TextView {
    private CharSequence mText;
    private boolean mTagging;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mTagging) mText = text;
        super.setText(text, type);
    }

    public void setTextTag(Drawable... tags) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int height = (int) (getTextSize() * 1.1f);
        for (Drawable tag : tags) {
            if (tag == null) continue;
            int w = tag.getIntrinsicWidth(), h = tag.getIntrinsicHeight();
            tag.setBounds(0, 0, w > 0 && h > 0 ? w * height / h : height, height);
            sb.append("\uFFFC");
            sb.setSpan(new ImageSpan(tag), sb.length() - 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(' ');
        }
        if (mText != null) sb.append(mText);
        mTagging = true;
        setText(sb);
        mTagging = false;
    }
}
