// Stand-in for Android-PickerView (not served by the registry): the picker settings, which the
// app fills field by field, some under their obfuscated names. textContentTitle = title text,
// bmP = title colour, bnU / bnV = cancel / confirm text colours; bod and bob (wheel text colour and
// size) are kept but not applied, as the stand-in's NumberPicker wheels cannot take them.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle;
    public int bmP;
    public int bnU;
    public int bnV;
    public int bod;
    public int bob = 18;
}
