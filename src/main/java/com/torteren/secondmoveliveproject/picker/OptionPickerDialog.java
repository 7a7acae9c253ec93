/*
 * Single-column option picker built on BasePickerView: it inflates its own layout into the bottom
 * panel, hands the option list to PickerViews, and reports the chosen index when submit is
 * pressed. Both buttons dismiss the panel; only submit notifies the listener, and only when one is
 * set.
 */
package com.torteren.secondmoveliveproject.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

import java.util.ArrayList;

public final class OptionPickerDialog<T> extends BasePickerView implements View.OnClickListener {
  private Context mContext;
  
  public OnItemSelectListener onItemSelectListener;
  
  public PickerViews<T> optionsHelper;
  
  private View headView;
  
  private TextView titleView;
  
  public Button submitButton;
  
  private Button cancelButton;
  
  public OptionPickerDialog(Context context) {
    super(context);
    this.mContext = context;
    // Must inflate before any lookup below, since findViewById searches only inside
    // contentContainer.
    LayoutInflater.from(context).inflate(R.layout.pickerview_options, this.contentContainer);
    this.optionsHelper = new PickerViews<T>(findViewById(R.id.optionspicker));
    this.headView = findViewById(R.id.rlt_head_view);
    this.titleView = (TextView)findViewById(R.id.tvTitle);
    this.submitButton = (Button)findViewById(R.id.btnSubmit);
    this.cancelButton = (Button)findViewById(R.id.btnCancel);
    this.submitButton.setOnClickListener(this);
    this.cancelButton.setOnClickListener(this);
  }
  
  /**
   * Must be called before setSelectedIndex or a submit click, because the wheels are looked up
   * only inside PickerViews.setPickerData; otherwise both throw NullPointerException.
   */
  public final void setPicker(ArrayList<T> options) {
    this.optionsHelper.setPickerData(options);
  }
  
  public final void setSelectedIndex(int option1) {
    PickerViews<T> optionsWrapper = this.optionsHelper;
    optionsWrapper.selectOption(option1);
  }
  
  @Override
  public final void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btnSubmit) {
      if (this.onItemSelectListener != null) {
        PickerViews<T> optionsWrapper = this.optionsHelper;
        // Only the first wheel's index reaches the listener.
        int[] optionsCurrentItems = new int[3];
        optionsCurrentItems[0] = optionsWrapper.firstWheel.getCurrentItem();
        optionsCurrentItems[1] = optionsWrapper.secondWheel.getCurrentItem();
        optionsCurrentItems[2] = optionsWrapper.thirdWheel.getCurrentItem();
        this.onItemSelectListener.onOptionsSelect(optionsCurrentItems[0]);
      } 
      // The panel dismisses whether or not a listener is set.
      dismiss();
    } else if (id == R.id.btnCancel) {
      dismiss();
    } 
  }
  
  /**
   * Receives the index of the first wheel's current item, not the item itself.
   */
  public static interface OnItemSelectListener {
    void onOptionsSelect(int param1Int);
  }
}
