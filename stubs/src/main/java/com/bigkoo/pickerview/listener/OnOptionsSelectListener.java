// Stand-in for Android-PickerView (not served by any registry): called on confirm with the chosen
// index of each level (0 for a level not shown).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
