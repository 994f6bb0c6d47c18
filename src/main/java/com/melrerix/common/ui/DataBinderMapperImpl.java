/*
 * A data binding mapper for a module that ships with no bound layouts. The name-to-id map starts
 * empty, so getLayoutId returns 0, and the tag-required table is empty, so both getDataBinder
 * overloads return null instead of building a binding. collectDependencies returns the base
 * adapters mapper, so binding lookups can go on there. convertBrIdToString resolves binding ids
 * through a table whose only entry is id 0.
 */
package com.melrerix.common.ui;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray tagRequiredViewIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
        super();
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than the single stored entry 0.
        return IdToNameMap.idToName.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for an unknown layout id, so with the empty table every
        // lookup reaches the null return. The exception is thrown only for a positive entry whose
        // view has no tag.
        int i2 = tagRequiredViewIds.get(i);
        if (i2 <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        // A null or empty array returns here, before viewArr[0] is read; reading it would
        // otherwise throw.
        if (viewArr == null || viewArr.length == 0) {
            return null;
        }
        i = tagRequiredViewIds.get(i);
        if (i <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String str) {
        if (str == null) {
            return 0;
        }
        // A name that is not in the map yields null, which is turned into 0 just below.
        Integer layoutId = NameToIdMap.nameToId.get(str);
        return layoutId != null ? layoutId.intValue() : 0;
    }

    public static class IdToNameMap {
        public static final SparseArray<String> idToName = new SparseArray(1);

        static {
            idToName.put(0, "_all");
        }
    }

    public static class NameToIdMap {
        public static final HashMap<String, Integer> nameToId = new HashMap(0);
    }
}
