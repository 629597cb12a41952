/*
 * Shows the saved calculations. onCreateView loads every record from PrilaLiaDb into list, which
 * backs an ArrayAdapter whose getView formats each row by its type string and wires two click
 * handlers. Tapping a row rebuilds the matching result fragment from the record's value1 to value4
 * and adds it on top with a back-stack entry. Tapping delete removes the record from the database
 * and from list, then refreshes the adapter. A privacy policy link opens PrivacyPolicyActivity.
 */
package com.prilalia.drainagecalculator.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalia.drainagecalculator.PrilaLiaDb;
import com.prilalia.drainagecalculator.PrivacyPolicyActivity;
import com.prilalia.drainagecalculator.R;
import com.prilalia.drainagecalculator.beans.ItemDB;

import java.util.List;
import java.util.Objects;

/**
 * Lists saved calculations from PrilaLiaDb and lets each one be reopened or deleted.
 */
public class SavedFragment extends Fragment {

    /**
     * SavedFragment_ViewBinding fills these fields when ButterKnife.bind runs and nulls them on
     * unbind.
     */
    @BindView(R.id.navBar)
    RelativeLayout mNavBar;

    @BindView(R.id.wrapper)
    RelativeLayout mWrapper;

    @BindView(R.id.btnBack)
    ImageView mBtnBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.list)
    ListView mList;

    @BindView(R.id.txtNoRecords)
    TextView mNoRecords;

    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;

    /**
     * The same list instance is passed to the adapter, so removing from it and calling
     * notifyDataSetChanged updates the rows shown.
     */
    private List<ItemDB> list;
    private ArrayAdapter<ItemDB> adapter;
    /**
     * Set in onAttach; the adapter's constructor, getView and getActionBarHeight all use it.
     */
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved, container, false);

        // Bind ButterKnife Events
        ButterKnife.bind(this, view);
        // On this screen the back button is hidden and the privacy link is shown.
        tvPrivacyPolicy.setVisibility(View.VISIBLE);
        mBtnBack.setVisibility(View.GONE);
        mTitle.setText(R.string.saved_calculations);

        PrilaLiaDb mDbHelper = PrilaLiaDb.getInstance(getActivity());
        // getRecords must return a non-null list, because size() is called on it directly.
        list = mDbHelper.getRecords();

        // The empty label is only ever made visible, here and in the delete handler; nothing hides
        // it again.
        if (list.size() == 0)
            mNoRecords.setVisibility(View.VISIBLE);

        // An anonymous subclass, so getView can reach list, adapter and mNoRecords directly.
        adapter = new ArrayAdapter<ItemDB>(context, R.layout.item_saved, list) {
            @Override
            public View getView(final int position, View convertView,
                                ViewGroup parent) {

                // Held in a final local so the click lambdas below act on this row's record.
                final ItemDB itemDB = list.get(position);

                // Inflates a row only when no recycled view is offered. A recycled row is
                // refilled, and its listeners are replaced below.
                if (convertView == null) {
                    LayoutInflater vi = (LayoutInflater) context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    if (vi != null)
                        convertView = vi.inflate(R.layout.item_saved, parent, false);
                }

                TextView txtType = null;
                TextView txtInfo = null;

                if (convertView != null) {
                    txtType = convertView.findViewById(R.id.txtType);
                    txtInfo = convertView.findViewById(R.id.txtInfo);
                }

                // getItem(position) is the same element as list.get(position) because the adapter
                // is backed by list; requireNonNull throws if it is null.
                if (txtType != null)
                    txtType.setText(Objects.requireNonNull(getItem(position)).type);

                String info = "";

                // Builds the summary line, and a type outside these three cases leaves it empty.
                // Example: a Pipe Diameter record holding 40, 0.2 and 1/2 reads 40(acres), 0.2%,
                // 1/2(inch);
                switch (itemDB.type) {
                    case "Acres Drained":
                        String type;
                        // value4 must be non-null here; any value other than single is labelled
                        // Dual Wall.
                        if (itemDB.value4.equals("single"))
                            type = "Single Wall, ";
                        else
                            type = "Dual Wall, ";

                        info = info + type;
                        info = info + itemDB.value1 + "(inch), ";
                        info = info + itemDB.value2 + "%, ";
                        info = info + itemDB.value3 + "(inch);";
                        break;
                    case "Pipe Amount":
                        info = info + itemDB.value1 + "(ft.), ";
                        info = info + itemDB.value2 + "(acres), ";
                        info = info + itemDB.value3 + "(inch), ";
                        info = info + itemDB.value4 + "$;";
                        break;
                    case "Pipe Diameter":
                        info = info + itemDB.value1 + "(acres), ";
                        info = info + itemDB.value2 + "%, ";
                        info = info + itemDB.value3 + "(inch);";
                        break;
                }

                if (txtInfo != null)
                    txtInfo.setText(info);

                if (convertView != null) {
                    // Each value slot goes under the argument key its result fragment reads. For
                    // Pipe Diameter, value1 is acres, value2 grade and value3 coefficient,
                    // matching the order in which ResultPipeDiameterFragment.btnSave inserts them.
                    convertView.findViewById(R.id.item).setOnClickListener(v -> {
                        switch (itemDB.type) {
                            case "Acres Drained":
                                ResultAcresDrainedFragment resultAcresDrainedFragment = new ResultAcresDrainedFragment();
                                Bundle args = new Bundle();
                                args.putString("type", itemDB.value4);
                                args.putString("diameter", itemDB.value1);
                                args.putString("grade", itemDB.value2);
                                args.putString("coefficient", itemDB.value3);
                                resultAcresDrainedFragment.setArguments(args);
                                // add keeps this list underneath, and the back-stack entry lets
                                // the result screen's back button pop back to it.
                                if (getFragmentManager() != null)
                                    getFragmentManager().beginTransaction().add(R.id.content, resultAcresDrainedFragment, "ResultAcresDrainedFragment")
                                            .addToBackStack("ResultAcresDrainedFragment").commit();
                                break;
                            case "Pipe Amount":
                                ResultPipeAmountFragment resultPipeAmountFragment = new ResultPipeAmountFragment();
                                args = new Bundle();
                                args.putString("spacing", itemDB.value1);
                                args.putString("acres", itemDB.value2);
                                args.putString("pipeSize", itemDB.value3);
                                args.putString("pricePerFoot", itemDB.value4);
                                resultPipeAmountFragment.setArguments(args);
                                if (getFragmentManager() != null)
                                    getFragmentManager().beginTransaction().add(R.id.content, resultPipeAmountFragment, "ResultPipeAmountFragment")
                                            .addToBackStack("ResultPipeAmountFragment").commit();
                                break;
                            case "Pipe Diameter":
                                ResultPipeDiameterFragment resultPipeDiameterFragment = new ResultPipeDiameterFragment();
                                args = new Bundle();
                                args.putString("grade", itemDB.value2);
                                args.putString("acres", itemDB.value1);
                                args.putString("coefficient", itemDB.value3);
                                resultPipeDiameterFragment.setArguments(args);
                                if (getFragmentManager() != null)
                                    getFragmentManager().beginTransaction().add(R.id.content, resultPipeDiameterFragment, "ResultPipeDiameterFragment")
                                            .addToBackStack("ResultPipeDiameterFragment").commit();
                                break;
                        }

                    });
                }

                if (convertView != null) {
                    // Deletes by matching all four values and the type, then drops the row at its
                    // captured position. notifyDataSetChanged rebinds every row, so later rows get
                    // fresh positions in their listeners.
                    convertView.findViewById(R.id.delete).setOnClickListener(v -> {
                        PrilaLiaDb.getInstance(getActivity()).removeRecord(itemDB.value1, itemDB.value2, itemDB.value3, itemDB.value4, itemDB.type);
                        list.remove(position);
                        adapter.notifyDataSetChanged();

                        if (list.size() == 0)
                            mNoRecords.setVisibility(View.VISIBLE);
                    });
                }

                return convertView;
            }
        };

        mList.setAdapter(adapter);

        return view;
    }

    /**
     * Returns the platform status bar height in pixels, or 0 when the android dimen is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns the theme's actionBarSize in pixels, or 0 when it does not resolve; needs context
     * from onAttach.
     */
    public int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * Opens PrivacyPolicyActivity from the host activity.
     */
    @OnClick(R.id.tvPrivacyPolicy)
    void PrivacyPolicy() {
        startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
    }
}
