/*
 * Binds each EnpTestModel in a shared list to one question row in a RecyclerView. A row shows a
 * 1-based number, then either text or an image, then either up to four radio buttons or a
 * free-text field. Answers are written back into the list's models: a radio choice is stored as a
 * clicked position from 0 to 3, and typed text through a TextWatcher on the holder. The four
 * buttons sit in two RadioGroups, so the stored clicked position is also used to clear the other
 * group and make them act as one choice.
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

import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.models.llnTest.EnpTestModel;

import java.util.ArrayList;

/**
 * This SampleAdapter class is main adapters to diplay question of text and image.
 */
public class SampleAdapter extends RecyclerView.Adapter<SampleAdapter.LlnQuestionViewHolder> {
    private Context mContext;
    /**
     * Only the reference is kept, so the caller's models and this adapter share the same answers.
     */
    private ArrayList<EnpTestModel> mLlnQuestionList;
    private int eCount = 0, nCount = 0, pCount = 0;

    /**
     * parametric constructor
     *
     * @param context   main activity's context
     * @param testModels list of question for listview
     */
    public SampleAdapter(Context context, ArrayList<EnpTestModel> testModels) {
        this.mContext = context;
        this.mLlnQuestionList = testModels;
    }

    /**
     * The row is inflated against the parent for layout params but not attached, since
     * RecyclerView attaches it itself.
     */
    @Override
    public LlnQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sample_layout, parent, false);
        return new LlnQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LlnQuestionViewHolder holder, final int position) {
        final EnpTestModel mLlnTestModel = mLlnQuestionList.get(position);
        // The shown number is the position plus one, so the first row reads "1".
        holder.questionNum.setText(position + 1 + "");
        //check if question is string or Image and visible view question image or text
        if (mLlnTestModel.isTextView()) {
            holder.questionImage.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);
            if (mLlnTestModel.getQuestionText() != null)
                holder.questionText.setText(mLlnTestModel.getQuestionText());
        } else {
            // Image questions take their drawable from the model's resource id, and the text view
            // is hidden so a recycled text row leaves no old question behind.
            holder.questionText.setVisibility(View.GONE);
            holder.questionImage.setVisibility(View.VISIBLE);
            holder.questionImage.setImageResource(mLlnTestModel.getQuestionImgId());
        }
        //check for edittext or radiogroup is visible or not
        if (mLlnTestModel.isHavingOptions()) {
            holder.edtLln.setVisibility(View.GONE);
            holder.radioGroup1.setVisibility(View.VISIBLE);
            holder.radioGroup2.setVisibility(View.VISIBLE);
            String[] options = mLlnTestModel.getOptions();

            // Option texts fill the radio buttons in order. Only arrays of 1 to 4 options are
            // handled, and buttons past the option count are hidden. An empty array sets no text.
            // All four are shown first, as a recycled row may have hidden some for another question.
            holder.radioButton1.setVisibility(View.VISIBLE);
            holder.radioButton2.setVisibility(View.VISIBLE);
            holder.radioButton3.setVisibility(View.VISIBLE);
            holder.radioButton4.setVisibility(View.VISIBLE);
            if (options.length > 0) {
                if (options.length == 1) {
                    holder.radioButton1.setText(options[0]);
                    holder.radioButton2.setVisibility(View.GONE);
                    holder.radioButton3.setVisibility(View.GONE);
                    holder.radioButton4.setVisibility(View.GONE);
                }
                if (options.length == 2) {
                    holder.radioButton1.setText(options[0]);
                    holder.radioButton2.setText(options[1]);
                    holder.radioButton3.setVisibility(View.GONE);
                    holder.radioButton4.setVisibility(View.GONE);
                }
                if (options.length == 3) {
                    holder.radioButton1.setText(options[0]);
                    holder.radioButton2.setText(options[1]);
                    holder.radioButton3.setText(options[2]);
                    holder.radioButton4.setVisibility(View.GONE);
                }
                if (options.length == 4) {
                    holder.radioButton1.setText(options[0]);
                    holder.radioButton2.setText(options[1]);
                    holder.radioButton3.setText(options[2]);
                    holder.radioButton4.setText(options[3]);
                }
            }
            // A recycled row drops the answer it showed for another question, without telling
            // that question's listeners.
            holder.radioGroup1.setOnCheckedChangeListener(null);
            holder.radioGroup2.setOnCheckedChangeListener(null);
            holder.radioGroup1.clearCheck();
            holder.radioGroup2.clearCheck();
            // Buttons 1 and 2 live in this group and 3 and 4 in the other. If the stored choice is
            // 2 or 3, the other group is cleared first so only one button of the four stays
            // checked.
            holder.radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // mLlnTestModel is the same element as mLlnQuestionList.get(position) at bind
                    // time, so this reads the answer stored so far.
                    int j = mLlnTestModel.getClickedPosition();
                    if (j > -1 && j < 4) {
                        if (j == 2 || j == 3){
                            holder.radioGroup2.clearCheck();
                        }
                    }
                    // A clearCheck on this group calls back with -1, which matches no case, so
                    // clearing never overwrites the stored choice. Example: stored 2, the user
                    // taps button 1; group 2 is cleared, its callback sees -1, then 0 is stored
                    // here.
                    switch (checkedId) {
                        case R.id.radio_btn1:
                            mLlnQuestionList.get(position).setClickedPosition(0);
                            Log.e("radio ", (String) holder.radioButton1.getText());

                            break;
                        case R.id.radio_btn2:
                            mLlnQuestionList.get(position).setClickedPosition(1);
                            Log.e("radio ", (String) holder.radioButton2.getText());
                            break;

                    }
                }
            });
            // Mirror of the first group: if the stored choice is 0 or 1, group 1 is cleared, then
            // 2 or 3 is stored for buttons 3 and 4.
            holder.radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int j = mLlnTestModel.getClickedPosition();
                    if (j > -1 && j < 4) {
                        if (j == 0 || j == 1){
                            holder.radioGroup1.clearCheck();
                        }
                    }
                    switch (checkedId) {
                        case R.id.radio_btn3:
                            mLlnQuestionList.get(position).setClickedPosition(2);
                            Log.e("radio", (String) holder.radioButton3.getText());
                            break;

                        case R.id.radio_btn4:
                            mLlnQuestionList.get(position).setClickedPosition(3);
                            Log.e("radio", (String) holder.radioButton4.getText());


                            break;

                    }
                }
            });
            // A recycled row shows this question's stored answer, or none, not another question's.
            int[] buttonIds = {R.id.radio_btn1, R.id.radio_btn2, R.id.radio_btn3, R.id.radio_btn4};
            // Positions 0 and 1 map to group 1, and 2 and 3 map to group 2. Example: a stored 3
            // checks radio_btn4 in group 2, and that group's new listener stores 3 again without
            // clearing group 1.
            if (mLlnTestModel.getClickedPosition() > -1 && mLlnTestModel.getClickedPosition() < 4) {
                (mLlnTestModel.getClickedPosition() < 2 ? holder.radioGroup1 : holder.radioGroup2).check(buttonIds[mLlnTestModel.getClickedPosition()]);
            }
        } else {
            // Free-text rows hide both groups and refill the field with the stored answer, so a
            // recycled row does not keep another question's text.
            holder.radioGroup1.setVisibility(View.GONE);
            holder.radioGroup2.setVisibility(View.GONE);
            holder.edtLln.setVisibility(View.VISIBLE);
            holder.editText.setText(mLlnTestModel.getEdtAnswered());
        }
    }


    @Override
    public int getItemCount() {
        // One row per model in the shared list.
        return mLlnQuestionList.size();
    }


    /**
     * An inner class, so the watcher below can write straight into the adapter's list.
     */
    public class LlnQuestionViewHolder extends RecyclerView.ViewHolder {
        //variable for LlnQuestionViewHolder
        TextView questionNum, questionText;
        ImageView questionImage;
        RadioGroup radioGroup1, radioGroup2;
        LinearLayout edtLln;
        EditText editText;
        RadioButton radioButton1, radioButton2, radioButton3, radioButton4;

        public LlnQuestionViewHolder(View itemView) {
            super(itemView);
            //initilisation of LlnQuestionViewHolder Variable
            questionNum = itemView.findViewById(R.id.qes_no_txt);
            questionText = itemView.findViewById(R.id.quesion_txt_view);
            questionImage = itemView.findViewById(R.id.quesion_imv_view);
            radioGroup1 = itemView.findViewById(R.id.radio_grp1);
            radioGroup2 = itemView.findViewById(R.id.radio_grp2);
            edtLln = itemView.findViewById(R.id.edt_ll);
            editText = itemView.findViewById(R.id.ans_edt);
            radioButton1 = itemView.findViewById(R.id.radio_btn1);
            radioButton2 = itemView.findViewById(R.id.radio_btn2);
            radioButton3 = itemView.findViewById(R.id.radio_btn3);
            radioButton4 = itemView.findViewById(R.id.radio_btn4);

            // The typed answer is kept with its question, and shown again when its row is bound.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // NO_POSITION means the holder is not tied to a list item just now. Writing
                    // then would hit a wrong index, so the text is dropped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mLlnQuestionList.get(getAdapterPosition()).setEdtAnswered(s.toString());
                    }
                }
            });
        }
    }
}
