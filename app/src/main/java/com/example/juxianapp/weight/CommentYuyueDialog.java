/*
 * A bottom-sheet dialog for writing a review with a star rating. The rating starts at five and is
 * tracked in star as the bar changes. On confirm the dialog closes, and then either the text and
 * star count go to the listener or, for empty text, a toast asks for a comment.
 */
package com.example.juxianapp.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.example.juxianapp.R;
import com.example.juxianapp.utils.RatingBar;

import java.util.List;

public class CommentYuyueDialog extends Dialog {

    private OnCommentListener mListener;
    /**
     * Mirrors the rating bar as a whole number and starts at 5.
     */
    private int star;

    public CommentYuyueDialog(@NonNull Context context, List<String> banners) {
        super(context, R.style.Dialog_Fullscreen);
        initView(context, banners);
    }

    private void initView(Context context, List<String> banners){

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_comment_yuyue);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        EditText editText = findViewById(R.id.edit_text);
        RatingBar ratingBar = findViewById(R.id.rating_bar);
        // Both the bar and the field start at 5, so an untouched bar reports five stars.
        ratingBar.setStar(5);
        star = 5;
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                // The cast drops any fraction, so a rating of 3.5 is stored as 3.
                star = (int)rating;
            }
        });

        ivClose.setOnClickListener(v->{
            dismiss();
        });

        tvConfirm.setOnClickListener(v->{
            // Dismissal comes before the text check, so with an empty comment the dialog still
            // closes and only the toast appears.
            dismiss();
            String comment = editText.getText().toString();
            // Only a truly empty string is refused, and whitespace-only text is passed on.
            if (!comment.isEmpty()){
                // The listener must already be set through setOnCommentListener.
                mListener.comment(comment, star);
            }else {
                Toast.makeText(context, "请添加评价", Toast.LENGTH_SHORT).show();
            }
        });

        // 设置对话框窗口大小
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_white_10_top));
    }


    public interface OnCommentListener{
        void comment(String content, int star);
    }

    public void setOnCommentListener(OnCommentListener listener){
        mListener = listener;
    }
}
