/*
 * Shows a list of questions, each with sad, neutral and smiling emoji images, and scores the one
 * the user taps. A tap stores 1, 3 or 5 on the question's model, where -1 means unanswered, so a
 * recycled row can be redrawn from the model when it is bound again. The adapter also keeps one
 * answer count and one score total shared by all rows. It reports both to the listener after each
 * tap and sets both back to zero once the count reaches six.
 */
package com.dalvatra.kaushalAapthi.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.listeners.CounsellorEmojiClickListener;
import com.dalvatra.kaushalAapthi.models.counsellerConfirmationTest.CounsellorConfirmationModel;

import java.util.ArrayList;

public class CounsellerConfirmationAdapter extends RecyclerView.Adapter<CounsellerConfirmationAdapter.CounsellerConfirmationViewHolder> {

    private Context mContext;
    /**
     * Questions shown, one per row; the tap handlers write each chosen value back into these
     * models, so the caller's list ends up holding the answers.
     */
    private ArrayList<CounsellorConfirmationModel> mCounsellorConfirmationModels;

    /**
     * Receives the running count and score after every tap.
     */
    private CounsellorEmojiClickListener mCounsellorEmojiClickListener;
    /**
     * Taps counted across all rows since the last reset; it runs from 1 to 6 and then returns to
     * 0, so a seventh answer starts a new group at 1.
     */
    private int count = 0;
    /**
     * Sum of the points of the counted taps; e.g. sad, neutral and smiling give 1 + 3 + 5 = 9 with
     * a count of 3.
     */
    private int likeScore = 0;

    //constructor
    public CounsellerConfirmationAdapter(Context context, ArrayList<CounsellorConfirmationModel> counsellorConfirmationModelList, CounsellorEmojiClickListener emojiClickListener){
        this.mContext = context;
        this.mCounsellorConfirmationModels = counsellorConfirmationModelList;
        this.mCounsellorEmojiClickListener = emojiClickListener;
    }

    @NonNull
    @Override
    public CounsellerConfirmationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching, since the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_counseller_confirmation_cardview,parent,false);

        return new CounsellerConfirmationViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CounsellerConfirmationViewHolder holder, int position) {
        CounsellorConfirmationModel mCounsellorConfirmationModel = mCounsellorConfirmationModels.get(position);

        // Numbers start at 1, so position 0 shows "1".
        holder.questionNumber.setText(""+(position+1));
        holder.question.setText(mCounsellorConfirmationModel.getQuestion());
        // An unanswered question shows all three emojis yellow. An answered one is shown with its
        // choice after the listeners below are set.
        if(mCounsellorConfirmationModel.getLikedNum()==-1){
            holder.sadImv.setImageResource(R.drawable.ic_sad_yellow);
            holder.neutralImv.setImageResource(R.drawable.ic_neutral_yellow);
            holder.smileImv.setImageResource(R.drawable.ic_smiling_yellow);

        }

        /*

           for this case the score and count of emoji clicked is

           A score 1 is given in case of sad_emoji clicked
           A score 3 is given in case of neutral_emoji clicked
           A score 5 is given in case of smiling_emjoi clicked

        */
        holder.sadImv.setOnClickListener(new View.OnClickListener() {
            // Each handler uses the position captured at this bind, both to find the model it
            // writes and for the log line.
            @Override
            public void onClick(View v) {
                holder.sadImv.setImageResource(R.drawable.ic_sad_purple);
                holder.neutralImv.setImageResource(R.drawable.ic_neutral_grey);
                holder.smileImv.setImageResource(R.drawable.ic_smiling_grey);

                //disabling all emojis of this question
                holder.sadImv.setClickable(false);
                holder.neutralImv.setClickable(false);
                holder.smileImv.setClickable(false);
                // Stored so a later bind of this row shows sad as chosen and keeps the row closed.
                mCounsellorConfirmationModels.get(position).setLikedNum(1);

                // Counted once per tap; all three emojis of the row are made unclickable just
                // above, so the same question is not counted twice from this row.
                count = count + 1;
                likeScore = likeScore + 1;

                Log.e("ss",  "----> sad : " + (position + 1) + ", Count : "+count);
                // The listener sees the values before any reset, so the sixth answer reports count
                // 6 with the full total; six sad taps report (6, 6), and then both fields return
                // to 0.
                mCounsellorEmojiClickListener.emojiClickCount(count, likeScore);
                //resetting after six answers
                if(count==6){
                    count = 0;
                    likeScore = 0;
                }



            }
        });

        holder.neutralImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.sadImv.setImageResource(R.drawable.ic_sad_grey);
                holder.neutralImv.setImageResource(R.drawable.ic_neutral_purple);
                holder.smileImv.setImageResource(R.drawable.ic_smiling_grey);

                //disabling all emojis of this question
                holder.sadImv.setClickable(false);
                holder.neutralImv.setClickable(false);
                holder.smileImv.setClickable(false);
                // Neutral is stored and scored as 3, so a later bind shows neutral as chosen.
                mCounsellorConfirmationModels.get(position).setLikedNum(3);

                count = count + 1;
                likeScore = likeScore + 3;
                Log.e("ss",  "----> sad : " + (position + 1) + ", Count : "+count);
                mCounsellorEmojiClickListener.emojiClickCount(count, likeScore);
                //resetting after six answers
                if(count==6){
                    count = 0;
                    likeScore = 0;
                }

            }
        });

        holder.smileImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.sadImv.setImageResource(R.drawable.ic_sad_grey);
                holder.neutralImv.setImageResource(R.drawable.ic_neutral_grey);
                holder.smileImv.setImageResource(R.drawable.ic_smiling_purple);

                //disabling all emojis of this question
                holder.sadImv.setClickable(false);
                holder.neutralImv.setClickable(false);
                holder.smileImv.setClickable(false);
                // Smiling is stored and scored as 5, the highest value; e.g. six smiling taps
                // report count 6 and score 30.
                mCounsellorConfirmationModels.get(position).setLikedNum(5);

                count = count + 1;
                likeScore = likeScore + 5;
                Log.e("ss",  "----> sad : " + (position + 1) + ", Count : "+count);
                mCounsellorEmojiClickListener.emojiClickCount(count, likeScore);

                //resetting after six answers
                if(count==6){
                    count = 0;
                    likeScore = 0;
                }


            }
        });

        // Setting a listener makes a view clickable again, so an answered question is closed and
        // shows its choice each time its row is bound, and counts only once.
        if (mCounsellorConfirmationModel.getLikedNum() != -1) {
            // Exactly one image turns purple; e.g. a stored 3 gives grey sad, purple neutral and
            // grey smiling.
            holder.sadImv.setImageResource(mCounsellorConfirmationModel.getLikedNum() == 1 ? R.drawable.ic_sad_purple : R.drawable.ic_sad_grey);
            holder.neutralImv.setImageResource(mCounsellorConfirmationModel.getLikedNum() == 3 ? R.drawable.ic_neutral_purple : R.drawable.ic_neutral_grey);
            holder.smileImv.setImageResource(mCounsellorConfirmationModel.getLikedNum() == 5 ? R.drawable.ic_smiling_purple : R.drawable.ic_smiling_grey);
            holder.sadImv.setClickable(false);
            holder.neutralImv.setClickable(false);
            holder.smileImv.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        // One row per question in the list.
        return mCounsellorConfirmationModels.size();
    }

    //inner class
    public class CounsellerConfirmationViewHolder extends RecyclerView.ViewHolder{

        TextView questionNumber,question;
        ImageView sadImv, neutralImv, smileImv;

        public CounsellerConfirmationViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looked up once per holder, so binding reuses these references instead of searching
            // the row again.
            questionNumber = itemView.findViewById(R.id.qes_no_txt);
            question = itemView.findViewById(R.id.ques_txt_view);
            smileImv = itemView.findViewById(R.id.simle_emoji);
            neutralImv = itemView.findViewById(R.id.netural_emoji);
            sadImv = itemView.findViewById(R.id.sad_emoji);
        }
    }


}
