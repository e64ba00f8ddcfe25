/*
 * Lets the user pick an area level by level in a bottom sheet. Four-slot arrays indexed 0 to 3
 * hold, for each level, the chosen item, the loaded list and a tab. Each pick runs select, which
 * clears the deeper levels and loads the next one. onLevelLoaded then either shows the new list
 * or, if that list is empty, ends through finish. Names passed to setData are matched as each list
 * arrives, which rebuilds an earlier choice until a name is not found.
 */
package com.bravitia.merchant.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.AreaBean;
import com.bravitia.merchant.service.ILocationApiService;
import com.bravitia.merchant.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * 省 / 市 / 区 / 街道四级地区选择，数据逐级从服务端取（merchantapi/area/getAllProvinceByEs、getCityByAreaCode）。
 * 选到区且该区没有街道，或选了街道后，回调选中的各级（没有街道时 town 为 null）
 */
public class AreaSelectDialog extends BottomSheetDialog {

    /**
     * Called only from finish, after a district has been picked, so province, city and district
     * are never null when it runs.
     */
    public interface OnAreaSelectListener {
        void onSelect(AreaBean.Payload province, AreaBean.Payload city, AreaBean.Payload district, AreaBean.Payload town);
    }

    /**
     * The text a tab shows while its level has no selection.
     */
    private static final String[] LEVEL_HINT = {"请选择省", "请选择市", "请选择区", "请选择街道"};
    private static final String PROVINCE_GROUP = "1";

    /**
     * Slots hold levels 0 to 3. A levelData entry is null until that level loads and again after a
     * higher pick clears it.
     */
    private final String[] presetNames = new String[4];
    private final AreaBean.Payload[] selected = new AreaBean.Payload[4];
    @SuppressWarnings("unchecked")
    private final List<AreaBean.Payload>[] levelData = new List[4];
    private final CompositeDisposable disposables = new CompositeDisposable();
    private OnAreaSelectListener listener;
    /**
     * The level currently listed. getView, itemAt and the row click all read it to know which
     * level a row belongs to.
     */
    private int currentLevel;

    private final TextView[] tabs = new TextView[4];
    private ListView lvArea;
    private ArrayAdapter<String> adapter;

    public AreaSelectDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 已选的省、市、区、街道名称，打开时按名称逐级定位；可为 null 或空串
     */
    public AreaSelectDialog setData(String province, String city, String district, String town) {
        // These names are only used by the load chain that onCreate starts, since every user click
        // loads with locatePreset false.
        presetNames[0] = province;
        presetNames[1] = city;
        presetNames[2] = district;
        presetNames[3] = town;
        return this;
    }

    public AreaSelectDialog setListener(OnAreaSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_select);
        tabs[0] = findViewById(R.id.tv_area_tab_province);
        tabs[1] = findViewById(R.id.tv_area_tab_city);
        tabs[2] = findViewById(R.id.tv_area_tab_district);
        tabs[3] = findViewById(R.id.tv_area_tab_town);
        lvArea = findViewById(R.id.lv_area);
        View close = findViewById(R.id.tv_area_close);
        if (close != null) {
            close.setOnClickListener(v -> dismiss());
        }
        adapter = new ArrayAdapter<String>(getContext(), R.layout.item_area_select, R.id.tv_area_name, new ArrayList<>()) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                AreaBean.Payload item = itemAt(position);
                // A row is highlighted when its areaFullCode equals the selection at the level
                // currently shown.
                boolean isSelected = item != null && selected[currentLevel] != null
                        && TextUtils.equals(item.areaFullCode, selected[currentLevel].areaFullCode);
                ((TextView) view.findViewById(R.id.tv_area_name)).setTextColor(ContextCompat.getColor(getContext(),
                        isSelected ? R.color.colorPrimary : R.color.dialog_text_black));
                return view;
            }
        };
        lvArea.setAdapter(adapter);
        lvArea.setOnItemClickListener((parent, view, position, id) -> {
            AreaBean.Payload item = itemAt(position);
            if (item != null) {
                // A user pick loads the next level with preset matching off.
                select(currentLevel, item, false);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int level = i;
            // A tab opens only if its level has data. Levels cleared by a higher pick have null
            // data, so clicks on their tabs are ignored.
            tabs[i].setOnClickListener(v -> {
                if (levelData[level] != null) {
                    showLevel(level);
                }
            });
        }
        // clear disposes pending requests so their callbacks cannot touch the views after dismiss.
        setOnDismissListener(dialog -> disposables.clear());
        load(0, null, true);
    }

    private AreaBean.Payload itemAt(int position) {
        List<AreaBean.Payload> data = levelData[currentLevel];
        return data == null || position < 0 || position >= data.size() ? null : data.get(position);
    }

    /**
     * 取某一级的数据；parent 为上一级选中项，省级时为 null
     */
    private void load(int level, AreaBean.Payload parent, boolean locatePreset) {
        ILocationApiService service = RetrofitUtils.create(ILocationApiService.class);
        disposables.add((parent == null ? service.getAllProvinceByEs(PROVINCE_GROUP)
                : service.getCityByAreaCode(parent.areaCode, parent.areaFullCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // parent is compared to the current selection by reference. If the user picked
                    // province A and then B before A's cities arrived, selected[0] is B, so A's
                    // reply is dropped.
                    if (level > 0 && selected[level - 1] != parent) {
                        return;
                    }
                    // A null body or payload is treated as an empty list, which onLevelLoaded
                    // reads as having no next level.
                    List<AreaBean.Payload> list = bean == null || bean.payload == null ? new ArrayList<>() : bean.payload;
                    onLevelLoaded(level, list, locatePreset);
                }, throwable -> {
                    if (level > 0 && selected[level - 1] != parent) {
                        return;
                    }
                    ToastUtils.show("地区加载失败，请稍后重试");
                    // After a failed load below the top level, the parent list is shown again so
                    // another item can be picked. A failed province load only shows the toast.
                    if (level > 0 && levelData[level - 1] != null) {
                        showLevel(level - 1);
                    }
                }));
    }

    private void onLevelLoaded(int level, List<AreaBean.Payload> list, boolean locatePreset) {
        // At level 0 an empty list is simply shown. Deeper down it ends the chain: an empty town
        // list calls finish(3), and an empty city list calls finish(1).
        if (list.isEmpty()) {
            // 没有下一级：选到区（或更上级已无下级）即完成
            if (level > 0) {
                finish(level);
                return;
            }
        }
        levelData[level] = list;
        showLevel(level);
        // The first item whose areaName equals the stored name is picked, and the chain continues
        // from it. If no item matches, this level stays on screen for the user.
        if (locatePreset && !TextUtils.isEmpty(presetNames[level])) {
            for (AreaBean.Payload item : list) {
                if (presetNames[level].equals(item.areaName)) {
                    select(level, item, true);
                    return;
                }
            }
        }
    }

    private void select(int level, AreaBean.Payload item, boolean locatePreset) {
        selected[level] = item;
        // Clearing deeper picks and lists stops stale choices from being reported or reopened
        // through their tabs.
        for (int i = level + 1; i < 4; i++) {
            selected[i] = null;
            levelData[i] = null;
        }
        refreshTabs();
        // Town is the last level, so picking one finishes with all four levels.
        if (level == 3) {
            finish(4);
            return;
        }
        // currentLevel stays the same until the next list arrives, so the current list remains
        // shown while the request runs.
        load(level + 1, item, locatePreset);
    }

    /**
     * @param levels 已选的级数（区没有街道时为 3）
     */
    private void finish(int levels) {
        // Values 1 and 2 come from an empty city or district list. The dialog stays open and goes
        // back one level; for example, finish(1) lists the provinces again.
        if (levels < 3) {
            // 市或区没有下级，数据不完整时不回调
            showLevel(levels - 1);
            return;
        }
        if (listener != null) {
            // Town is sent only when four levels were picked. finish(3) passes null for it.
            listener.onSelect(selected[0], selected[1], selected[2], levels >= 4 ? selected[3] : null);
        }
        dismiss();
    }

    private void showLevel(int level) {
        // currentLevel must be set before the adapter is refilled, because getView reads it to
        // choose the highlight.
        currentLevel = level;
        List<String> names = new ArrayList<>();
        if (levelData[level] != null) {
            for (AreaBean.Payload item : levelData[level]) {
                names.add(item.areaName);
            }
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = tabs[i];
            // A tab shows once the level above it has a pick. For example, with province and city
            // chosen, tabs 0 to 2 are visible and tab 3 is hidden.
            boolean visible = i == 0 || selected[i - 1] != null;
            tab.setVisibility(visible ? View.VISIBLE : View.GONE);
            tab.setText(selected[i] != null ? selected[i].areaName : LEVEL_HINT[i]);
            // Only the tab of the level currently listed gets the primary color.
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    i == currentLevel ? R.color.colorPrimary : R.color.dialog_text_black));
        }
    }
}
