/*
 * Shows a fixed list of bank names from resources. Tapping one passes its name to the Wuliugongsi
 * Router receiver and closes the page; the back arrow closes it without passing anything.
 */
package com.bravitia.merchant.module.fragment.pushorder.xuanzhewuliugongshi;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.router.Wuliugongsi;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 选择银行（"方式" = "选择银行"，售后赔偿申请的收款银行）。点选一项后经 Wuliugongsi 路由把名称
 * 交给注册的页面，然后关闭；本页不返回 result。
 */
public class XuzhewuliugongshiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuzhewuliugongshi);
        ActionBarCommon abc = findViewById(R.id.abc);
        abc.setOnLeftIconClickListener(v -> finish());

        // The same array backs both the adapter and the click handler, so position indexes it
        // directly.
        final String[] banks = getResources().getStringArray(R.array.claimscreen_banks);
        ListView listView = findViewById(R.id.lv_list);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_xuzhewuliugongshi, R.id.tv_name, banks));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Router.instance().getReceiver(Wuliugongsi.class).wuliugongsi(banks[position]);
            finish();
        });
    }
}
