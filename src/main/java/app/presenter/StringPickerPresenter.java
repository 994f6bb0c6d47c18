/*
 * Builds a picker from the video_types string array resource. The selected index lives in one
 * field, set by setSelectedIndex or selectByName and read by getSelectedValue. Index 0 doubles as
 * "nothing chosen".
 */
package app.presenter;

import android.text.TextUtils;

import com.melrerix.videosuite.R;

import java.util.ArrayList;

import picker.ListItem;

public class StringPickerPresenter implements StringPickerContract.Presenter {

    public StringPickerContract.View2 view;
    public ArrayList<ListItem> items;

    public int selectedIndex;

    public StringPickerPresenter(StringPickerContract.View2 view) {
        this.view = view;
        items = new ArrayList<>();
        // Needs the view's activity at construction to read the resource.
        String[] types = view.getActivity().getResources().getStringArray(R.array.video_types);

        for (String item : types) {
            items.add(new ListItem(item));
        }
    }

    @Override
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public ArrayList<ListItem> getItems() {
        return items;
    }

    @Override
    public int selectByName(String name) {

        // An empty name, a null name, or a label that is not found all give index 0, the same as
        // choosing the first entry.
        int selectedIndex = 0;

        if (!TextUtils.isEmpty(name)) {
            int length = items.size();
            for (int i = 0; i < length; i++) {
                if (items.get(i).getLabel().equals(name)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        this.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    /**
     * @return Selected value
     * Return empty string if selectedIndex == 0
     */
    @Override
    public String getSelectedValue() {
        // For example, after selectByName("") the index is 0 and this returns "". Index 2 returns
        // the label of the third array entry.
        return (selectedIndex == 0) ? "" : getItems().get(selectedIndex).getLabel();
    }

}
