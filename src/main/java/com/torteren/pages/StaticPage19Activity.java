/*
 * Shows a fixed screen: onCreate runs the base Activity setup first, then inflates one layout
 * resource with no other logic.
 */
package com.torteren.pages;

import android.app.Activity;
import android.os.Bundle;

import com.miduo.dmap.R;

public class StaticPage19Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duomi_com_torteren_ssahsk10_activity_ojtket19);
	}
}
