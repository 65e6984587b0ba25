/*
 * Shows test questions one per row, each as text or an image, answered either by picking one of up
 * to six radio options or by typing into a text box. Every pick or edit goes to
 * clickedRadioButton, which compares the answer with the model's answer ignoring case and reports
 * points to the listener by question type and level. Two flags on each model carry the state
 * between calls. One says whether that question's points are currently counted, so the listener
 * gets a gain when an answer turns correct and the matching loss when it turns wrong. The other
 * says whether the question has been attempted, which drives the count reported once every
 * question has an answer.
 */
package com.dalvatra.kaushalAapthi.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.listeners.EnpScoreListener;
import com.dalvatra.kaushalAapthi.models.llnTest.EnpTestModel;

import java.util.ArrayList;

public class EnpAdapter extends RecyclerView.Adapter<EnpAdapter.EnpQuestionViewHolder>{

    private Context mContext;
    /**
     * The caller's questions; answering writes the chosen option index and the two state flags
     * back into these models.
     */
    private ArrayList<EnpTestModel> mLlnQuestionList;
    /**
     * Receives each score change and, once all questions are attempted, the count.
     */
    private EnpScoreListener mEnpScoreListener;
    /**
     * These three hold only the value of the current call: clickedRadioButton sets them to 0
     * before scoring, so each report is a change, not a running total.
     */
    private int englishScore = 0;
    private int numeracyScore = 0;
    private int patternScore = 0;
    /**
     * Questions attempted at least once; it never goes down, since each question's clicked flag
     * lets it add only one.
     */
    private int count = 0;

    //constructor
    public EnpAdapter(Context context, ArrayList<EnpTestModel> llnTestModelArrayList, EnpScoreListener enpScoreListener){
        this.mContext = context;
        this.mLlnQuestionList = llnTestModelArrayList;
        this.mEnpScoreListener = enpScoreListener;
    }


    @NonNull
    @Override
    public EnpQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_lln_question,parent,false);

        return new EnpQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnpQuestionViewHolder holder, int position) {
        EnpTestModel mLlnTestModel = mLlnQuestionList.get(position); //get current

        // Rows are numbered from 1.
        holder.questionNum.setText(""+(position+1));

        // A question shows either its text or its image, never both; the other view is hidden.
        if(mLlnTestModel.isTextView()){
            holder.questionImage.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);
            // A null text leaves the view's current text in place.
            if(mLlnTestModel.getQuestionText()!=null){
                holder.questionText.setText(mLlnTestModel.getQuestionText());
            }
        }
        else  {
            holder.questionText.setVisibility(View.GONE);
            holder.questionImage.setVisibility(View.VISIBLE);
            // For image questions getQuestionImgId must be a drawable resource id.
            holder.questionImage.setImageResource(mLlnTestModel.getQuestionImgId());

        }

        //for options

        if(mLlnTestModel.isHavingOptions()){

            //options
            holder.edtLln.setVisibility(View.GONE);
            holder.radioGroup.setVisibility(View.VISIBLE);

            // Options fill the radio buttons in order and the unused buttons are hidden; e.g.
            // three options fill buttons 1 to 3 and hide 4 to 6.
            String[] options = mLlnTestModel.getOptions();

            // An empty array, or one longer than six, sets no option text.
            if (options.length > 0){

                if(options.length==1){
                    holder.radioButton1.setText(options[0]);
                    holder.radioButton2.setVisibility(View.GONE);
                    holder.radioButton3.setVisibility(View.GONE);
                    holder.radioButton4.setVisibility(View.GONE);
                    holder.radioButton5.setVisibility(View.GONE);
                    holder.radioButton6.setVisibility(View.GONE);

                }
                if(options.length==2) {
                    holder.radioButton1.setText(options[0]);
                    holder.radioButton2.setText(options[1]);
                    holder.radioButton3.setVisibility(View.GONE);
                    holder.radioButton4.setVisibility(View.GONE);
                    holder.radioButton5.setVisibility(View.GONE);
                    holder.radioButton6.setVisibility(View.GONE);
                }
                if(options.length==3) {
                    holder.radioButton1.setText(options[0]);
                    holder.radioButton2.setText(options[1]);
                    holder.radioButton3.setText(options[2]);
                    holder.radioButton4.setVisibility(View.GONE);
                    holder.radioButton5.setVisibility(View.GONE);
                    holder.radioButton6.setVisibility(View.GONE);

                }
                if(options.length==4) {
                    holder.radioButton1.setText(options[0]);
                    holder.radioButton2.setText(options[1]);
                    holder.radioButton3.setText(options[2]);
                    holder.radioButton4.setText(options[3]);
                    holder.radioButton5.setVisibility(View.GONE);
                    holder.radioButton6.setVisibility(View.GONE);
                }

                if(options.length==5) {
                    holder.radioButton1.setText(options[0]);
                    holder.radioButton2.setText(options[1]);
                    holder.radioButton3.setText(options[2]);
                    holder.radioButton4.setText(options[3]);
                    holder.radioButton5.setText(options[4]);
                    holder.radioButton6.setVisibility(View.GONE);

                }

                if(options.length==6) {
                    holder.radioButton1.setText(options[0]);
                    holder.radioButton2.setText(options[1]);
                    holder.radioButton3.setText(options[2]);
                    holder.radioButton4.setText(options[3]);
                    holder.radioButton5.setText(options[4]);
                    holder.radioButton6.setText(options[5]);
                }
            }


            // Each button's handler checks itself, unchecks the other five, records its 0-based
            // index on the model and scores the button's text as the answer; e.g. button 4 stores
            // index 3.
            holder.radioButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.radioButton1.setChecked(true);
                    mLlnQuestionList.get(position).setClickedPosition(0);
                    holder.radioButton2.setChecked(false);
                    holder.radioButton3.setChecked(false);
                    holder.radioButton4.setChecked(false);
                    holder.radioButton5.setChecked(false);
                    holder.radioButton6.setChecked(false);

                    // The text shown on the button is what is compared with the model's answer.
                    clickedRadioButton(position, (String) holder.radioButton1.getText());
                }
            });
            holder.radioButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.radioButton2.setChecked(true);
                    mLlnQuestionList.get(position).setClickedPosition(1);
                    holder.radioButton1.setChecked(false);
                    holder.radioButton3.setChecked(false);
                    holder.radioButton4.setChecked(false);
                    holder.radioButton5.setChecked(false);
                    holder.radioButton6.setChecked(false);

                    clickedRadioButton(position, (String) holder.radioButton2.getText());
                }
            });
            holder.radioButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.radioButton3.setChecked(true);
                    mLlnQuestionList.get(position).setClickedPosition(2);
                    holder.radioButton1.setChecked(false);
                    holder.radioButton2.setChecked(false);
                    holder.radioButton4.setChecked(false);
                    holder.radioButton5.setChecked(false);
                    holder.radioButton6.setChecked(false);

                    clickedRadioButton(position, (String) holder.radioButton3.getText());
                }
            });

            holder.radioButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.radioButton4.setChecked(true);
                    mLlnQuestionList.get(position).setClickedPosition(3);
                    holder.radioButton1.setChecked(false);
                    holder.radioButton2.setChecked(false);
                    holder.radioButton3.setChecked(false);
                    holder.radioButton5.setChecked(false);
                    holder.radioButton6.setChecked(false);

                    clickedRadioButton(position, (String) holder.radioButton4.getText());

                }
            });

            holder.radioButton5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.radioButton5.setChecked(true);
                    mLlnQuestionList.get(position).setClickedPosition(4);
                    holder.radioButton1.setChecked(false);
                    holder.radioButton2.setChecked(false);
                    holder.radioButton3.setChecked(false);
                    holder.radioButton4.setChecked(false);
                    holder.radioButton6.setChecked(false);

                    clickedRadioButton(position, (String) holder.radioButton5.getText());
                }
            });

            holder.radioButton6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.radioButton6.setChecked(true);
                    mLlnQuestionList.get(position).setClickedPosition(5);
                    holder.radioButton1.setChecked(false);
                    holder.radioButton2.setChecked(false);
                    holder.radioButton3.setChecked(false);
                    holder.radioButton4.setChecked(false);
                    holder.radioButton5.setChecked(false);

                    clickedRadioButton(position, (String) holder.radioButton6.getText());
                }
            });



        }

        else{  //not having options

            // Questions without options take a typed answer instead, scored by the text watcher
            // set up in the holder.
            holder.radioGroup.setVisibility(View.GONE);
            holder.edtLln.setVisibility(View.VISIBLE);

        }



    }

    @Override
    public int getItemCount() {
        return mLlnQuestionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position;
        // this is why binding can hide unused radio buttons without setting them visible again.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    public class EnpQuestionViewHolder extends RecyclerView.ViewHolder{

        //views
        TextView questionNum,questionText;
        ImageView questionImage;
        /**
         * Shown for option questions; the click handlers set the checked states of its buttons
         * themselves.
         */
        RadioGroup radioGroup;
        LinearLayout edtLln;
        EditText editText;
        RadioButton radioButton1,radioButton2,radioButton3,radioButton4,radioButton5,radioButton6;

        /**
         * Views are looked up once, and the text watcher is attached here, once per holder, rather
         * than on every bind.
         */
        protected EnpQuestionViewHolder(@NonNull View itemView) {
            super(itemView);

            this.questionNum = itemView.findViewById(R.id.qes_no_txt);
            this.questionText = itemView.findViewById(R.id.quesion_txt_view);
            this.questionImage = itemView.findViewById(R.id.quesion_imv_view);
            this.radioGroup = itemView.findViewById(R.id.radio_grp);
            this.edtLln = itemView.findViewById(R.id.edt_ll);
            this.editText = itemView.findViewById(R.id.ans_edt);
            this.radioButton1 = itemView.findViewById(R.id.radio_btn1);
            this.radioButton2 = itemView.findViewById(R.id.radio_btn2);
            this.radioButton3 = itemView.findViewById(R.id.radio_btn3);
            this.radioButton4 = itemView.findViewById(R.id.radio_btn4);
            this.radioButton5 = itemView.findViewById(R.id.radio_btn5);
            this.radioButton6 = itemView.findViewById(R.id.radio_btn6);

            // A typed answer is scored and counted like a chosen option.
            this.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skipped while the holder has no adapter position. Each edit rescores the
                    // full text; e.g. with answer "12", typing "1" marks the question attempted
                    // but scores nothing, "12" adds the points and "123" takes them back.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        clickedRadioButton(getAdapterPosition(), s.toString());
                    }
                }
            });
        }
    }

    /**
     * Turns one answer into a score change for the listener: a correct answer adds the question's
     * points only if they are not yet counted, a wrong one removes them only if they are, so the
     * listener's totals follow the latest answer. E.g. a level2 english question answered right,
     * wrong, then right reports eValue("level2", 2), then -2, then 2; repeating the right answer
     * reports nothing more.
     */
    private void clickedRadioButton( int position, String clickedAnswer){

        // Lower-cased so "English" and "english" both match the switch; the type must not be null
        // here.
        String type = mLlnQuestionList.get(position).getQuestionType().toLowerCase();
        String level = "";

        // A missing level matches none of level1 to level3, so such a question reports 0 points.
        if(mLlnQuestionList.get(position).getLevel() != null){
            level = mLlnQuestionList.get(position).getLevel();
        }
        // A level other than level1, level2 or level3 reports 0, not the points of an earlier
        // question.
        englishScore = 0;
        numeracyScore = 0;
        patternScore = 0;
        // A null model answer never matches, so such a question can only take the wrong-answer
        // path.
        if(mLlnQuestionList.get(position).getAnswer() != null
                && clickedAnswer.equalsIgnoreCase(mLlnQuestionList.get(position).getAnswer())
        ){

            // Points are added only while not already counted, so picking the same right option
            // again reports nothing.
            if(!mLlnQuestionList.get(position).isValueAdded()){

                // A type other than english, numeracy or pattern reports nothing but is still
                // marked as counted.
                switch (type){
                    case "english":


                        if (level.equalsIgnoreCase("level1")){
                            englishScore = 1;
                        }
                        else if(level.equalsIgnoreCase("level2"))
                            englishScore = 2;
                        else if (level.equalsIgnoreCase("level3")){
                            englishScore = 3;
                        }
                        // The level is passed along with the score; e.g. a correct level3 english
                        // answer reports ("level3", 3).
                        mEnpScoreListener.eValue(level,englishScore);


                        break;

                    case "numeracy":

                        //reporting the numeracy score to the listener
                        if (level.equalsIgnoreCase("level1")){
                            numeracyScore = 1;
                        }
                        else if(level.equalsIgnoreCase("level2"))
                            numeracyScore= 2;
                        else if (level.equalsIgnoreCase("level3")){
                            numeracyScore =3;
                        }

                        mEnpScoreListener.nValue(level,numeracyScore);



                        break;

                    case "pattern":

                        if (level.equalsIgnoreCase("level1")){
                            patternScore = 1;
                        }
                        else if(level.equalsIgnoreCase("level2"))
                            patternScore = 2;
                        else if (level.equalsIgnoreCase("level3")){
                            patternScore = 3;
                        }

                        mEnpScoreListener.pValue(level,patternScore);

                        break;
                }
                // Marks the points as counted so the wrong-answer path below can take them back.
                mLlnQuestionList.get(position).setValueAdded(true);
            }

        }
        else {


            // Only a question whose points are counted loses them, so a first wrong answer reports
            // nothing.
            if(mLlnQuestionList.get(position).isValueAdded()){


                switch (type){
                    case "english":


                        if (level.equalsIgnoreCase("level1")){
                            englishScore = -1;
                        }
                        else if(level.equalsIgnoreCase("level2"))
                            englishScore = -2;
                        else if (level.equalsIgnoreCase("level3")){
                            englishScore = -3;
                        }

                        // The negative value undoes the earlier gain of the same level.
                        mEnpScoreListener.eValue(level,englishScore);


                        break;

                    case "numeracy":

                        if (level.equalsIgnoreCase("level1")){
                            numeracyScore = -1;
                        }
                        else if(level.equalsIgnoreCase("level2"))
                            numeracyScore= -2;
                        else if (level.equalsIgnoreCase("level3")){
                            numeracyScore = -3;
                        }

                        mEnpScoreListener.nValue(level,numeracyScore);



                        break;

                    case "pattern":

                        if (level.equalsIgnoreCase("level1")){
                            patternScore = -1;
                        }
                        else if(level.equalsIgnoreCase("level2"))
                            patternScore = -2;
                        else if (level.equalsIgnoreCase("level3")){
                            patternScore = -3;
                        }

                        mEnpScoreListener.pValue(level,patternScore);


                        break;
                }
                // Cleared so a later correct answer can add the points again.
                mLlnQuestionList.get(position).setValueAdded(false);

            }

        }

        //count added for determining Whether question are attempted or not
        if(!mLlnQuestionList.get(position).isClicked()){
            // The clicked flag makes each question add to count once, whatever the answer and
            // however often it changes.
            count = count + 1;
            Log.e("EnpCount", count+"");
            mLlnQuestionList.get(position).setClicked(true);
        }
        // Once every question is attempted, every later answer reports the count again; e.g. with
        // 10 questions the tenth first answer reports 10, and each change after that reports 10
        // again.
        if(count==mLlnQuestionList.size()){
            mEnpScoreListener.mCount(count);
        }


    }
}
