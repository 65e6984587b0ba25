/*
 * Shows a reading passage above two question lists, each with its own EnpAdapter: questions on the
 * passage and other questions. Every e, p or n score from either adapter goes to the host's
 * ChangeLevelListener.addScore, with the other two slots zero. Each adapter's latest count is kept
 * on its own and summed after every report. Once the sum equals the two lists' combined size, the
 * submit button is shown, and a click calls changeLevel(true).
 */
package com.dalvatra.kaushalAapthi.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.adapters.EnpAdapter;
import com.dalvatra.kaushalAapthi.listeners.ChangeLevelListener;
import com.dalvatra.kaushalAapthi.listeners.EnpScoreListener;
import com.dalvatra.kaushalAapthi.models.llnTest.EnpTestModel;

import java.util.ArrayList;

public class ParagraphFragment extends Fragment {
    private RecyclerView mParagraphRecyler, mNormalRecyler;
    private TextView pragraphTxtView;
    private ArrayList<EnpTestModel> mParagraphList, mNormalList;
    private Context mContext;
    private String mparagraph;
    private Button submitButton;
    private ChangeLevelListener mChangeLevelListener;
    /**
     * The last count each adapter reported, and their sum, which is recomputed on every report so
     * the two lists are judged together.
     */
    private int totalSubmitted = 0, paragraphSubmitted = 0, normalSubmitted = 0;

    /**
     * The system recreates a fragment through this constructor; it holds no questions until its
     * host shows its own again.
     */
    public ParagraphFragment() {
        this(null, null, new ArrayList<EnpTestModel>(), new ArrayList<EnpTestModel>(), null);
    }

    /**
     * Both lists are kept by reference and handed to the adapters, and the listener gets every
     * score from both.
     */
    public ParagraphFragment(Context context, String paragrph, ArrayList<EnpTestModel> paragraphList, ArrayList<EnpTestModel> normalModels, ChangeLevelListener changeLevelListener) {
        mContext = context;
        mParagraphList = paragraphList;
        mNormalList = normalModels;
        mparagraph = paragrph;
        mChangeLevelListener = changeLevelListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paragraph, container, false);
        pragraphTxtView = view.findViewById(R.id.paragph_txt);
        // With no passage given, the text view keeps whatever its layout sets.
        if (mparagraph != null)
            pragraphTxtView.setText(mparagraph);
        mParagraphRecyler = view.findViewById(R.id.paragraph_recylr);
        mNormalRecyler = view.findViewById(R.id.recyler_1);
        submitButton = view.findViewById(R.id.sub);
        // Each list gets its own layout manager, since one manager cannot serve two RecyclerViews.
        mParagraphRecyler.setLayoutManager(new LinearLayoutManager(mContext));
        mNormalRecyler.setLayoutManager(new LinearLayoutManager(mContext));
        EnpAdapter paragraphAdapter = new EnpAdapter(mContext, mParagraphList, new EnpScoreListener() {
            @Override
            public void onClickButton(String tvNumber, String tvAptitude, int EnpProgress) {

            }

            @Override
            public void mCount(int count) {
                // The paragraph count replaces its old value rather than adding to it, so a
                // repeated report does not count twice. Example: 3 paragraph and 5 normal
                // questions, with reports of 3 and 2, give 5 of 8, so the button stays hidden.
                paragraphSubmitted = count;
                totalSubmitted = paragraphSubmitted + normalSubmitted;
                Log.e("paragraphNormal", totalSubmitted+",paragaph : "+paragraphSubmitted +", normal : "+normalSubmitted);
                // The button shows only when both lists together are complete. Continuing the
                // example, a normal report of 5 makes the sum 8, matching 3 + 5.
                if ((totalSubmitted) == (mParagraphList.size()+ mNormalList.size())) {
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mChangeLevelListener.changeLevel(true);
                        }
                    });
                }
            }

            @Override
            public void eValue(String key, int eValue) {
                // The same slot layout is used for both adapters, so the host cannot tell which
                // list a score came from, only its key.
                mChangeLevelListener.addScore(key, eValue, 0, 0);
            }

            @Override
            public void pValue(String key, int pValue) {
                mChangeLevelListener.addScore(key, 0, pValue, 0);
            }

            @Override
            public void nValue(String key, int nValue) {
                mChangeLevelListener.addScore(key, 0, 0, nValue);
            }
        });
        final EnpAdapter normalAdapter = new EnpAdapter(mContext, mNormalList, new EnpScoreListener() {
            @Override
            public void onClickButton(String tvNumber, String tvAptitude, int EnpProgress) {

            }

            @Override

            public void mCount(int count) {
                // Mirror of the paragraph callback: only this list's share of the total is
                // replaced, then the sum is checked against both sizes.
                normalSubmitted = count;
                totalSubmitted = paragraphSubmitted + normalSubmitted;
                Log.e("paragraphNormal", totalSubmitted+",paragaph : "+paragraphSubmitted +", normal : "+normalSubmitted);
                if ((totalSubmitted) == (mParagraphList.size()+ mNormalList.size())) {
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Either adapter can reach completion last, so both set the same click
                            // action of calling changeLevel(true).
                            mChangeLevelListener.changeLevel(true);
                        }
                    });
                }
            }

            @Override
            public void eValue(String key, int eValue) {
                mChangeLevelListener.addScore(key, eValue, 0, 0);
            }

            @Override
            public void pValue(String key, int pValue) {
                mChangeLevelListener.addScore(key, 0, pValue, 0);
            }

            @Override
            public void nValue(String key, int nValue) {
                mChangeLevelListener.addScore(key, 0, 0, nValue);
            }
        });
        // Each adapter is bound to its own RecyclerView, and their counts meet only in the shared
        // fields above.
        mParagraphRecyler.setAdapter(paragraphAdapter);
        mNormalRecyler.setAdapter(normalAdapter);
        return view;
    }
}
