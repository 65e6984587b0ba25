/*
 * Shows one list of EnpTestModel questions through an EnpAdapter and passes its callbacks on to
 * the host's ChangeLevelListener. Each e, p or n value becomes one addScore call under its key,
 * with the other two slots zero. Once the count the adapter reports equals the number of
 * questions, the submit button is shown, and a click on it calls changeLevel(true).
 */
package com.dalvatra.kaushalAapthi.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.kaushalAapthi.R;
import com.dalvatra.kaushalAapthi.adapters.EnpAdapter;
import com.dalvatra.kaushalAapthi.listeners.ChangeLevelListener;
import com.dalvatra.kaushalAapthi.listeners.EnpScoreListener;
import com.dalvatra.kaushalAapthi.models.llnTest.EnpTestModel;

import java.util.ArrayList;

public class EnpFragment extends Fragment {
    private Context mContext;
    private ArrayList<EnpTestModel> mModelArrayList;
    private RecyclerView recyclerView;
    private ChangeLevelListener mChangeLevelListener;
    int eCount = 0, pCount = 0, nCount = 0;
    private EnpScoreListener mLlnScoreListener;
    private Button submitButton;
    /**
     * The system recreates a fragment through this constructor; it holds no questions until its
     * host shows its own again.
     */
    public EnpFragment() {
        this(null, new ArrayList<EnpTestModel>(), null);
    }

/**
 * The list reference is shared with the adapter built in onCreateView, and the listener receives
 * every score and the final level change.
 */
public EnpFragment(Context context, ArrayList<EnpTestModel> modelArrayList ,ChangeLevelListener changeLevelListener) {
        mContext = context;
        mModelArrayList = modelArrayList;
        mChangeLevelListener = changeLevelListener;
        }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lln, container, false);
        recyclerView = view.findViewById(R.id.recyler_1);
        submitButton = view.findViewById(R.id.sub);
        // The context passed to the constructor is used for both the layout manager and the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        Log.e("ENPFragmet",""+mModelArrayList.size());
        EnpAdapter mEnpAdapter = new EnpAdapter(mContext, mModelArrayList, new EnpScoreListener() {
            @Override
            public void onClickButton(String tvNumber, String tvAptitude, int EnpProgress) {

            }

            @Override
            public void mCount(int count) {
                // The button appears only when the reported count matches the list size exactly.
                // Example: with 10 questions, mCount(9) leaves it hidden and mCount(10) shows it
                // and sets its click listener.
                if (mModelArrayList.size() == count) {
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
                // Each score kind goes in its own argument slot, e second, p third and n fourth,
                // so the host can tell the kinds apart under one key.
                mChangeLevelListener.addScore(key,eValue,0,0);
            }

            @Override
            public void pValue(String key, int pValue) {
                mChangeLevelListener.addScore(key,0,pValue,0);
            }

            @Override
            public void nValue(String key, int nValue) {
                mChangeLevelListener.addScore(key,0,0,nValue);
            }
        });
        // The adapter is created fresh on each onCreateView, so a recreated view lists the same
        // model list again.
        recyclerView.setAdapter(mEnpAdapter);
        return view;

        }

        }
