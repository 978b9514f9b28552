/*
 * Lets the user pick one of five identities from a list and returns the choice to the caller with
 * result code 20. onInit builds the five entries, each a map holding a label string resource id, a
 * color resource id and a Role ordinal, and gives them to an IdentityAdapter. Confirming, through
 * returnSelectedIdentity or the title action, reads the entry at selectedIndex, puts the resolved
 * label text, the color resource id and the matching Role into the result intent, and finishes.
 */
package com.velbevex.pandaria.activity.discuss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.adapter.IdentityAdapter;
import com.velbevex.pandaria.common.bean.domain.user.Role;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentitySelectActivity extends BaseActivity {
    /**
     * The default is index 2, the business entry, so confirming without a tap returns
     * BUSINESS_CONCERNED.
     */
    int selectedIndex = 2;
    /**
     * Each map holds STR_IDENTITY_CONTENT as a string resource id, STR_IDENTITY_COLOR as a color
     * resource id and STR_IDENTITY_ROLE as a Role ordinal. The list is null until onInit runs.
     */
    List<Map<String, Integer>> identities;  // 身份选择

    /**
     * 启动用户身份选择页
     *
     * @param srcActivity 来源activity
     */
    public static void start(Activity srcActivity) {
        Intent intent = new Intent(srcActivity, IdentitySelectActivity.class);
        // Request code 100 identifies this screen's result in the source activity's
        // onActivityResult; the result code set on confirm is 20.
        srcActivity.startActivityForResult(intent, 100);
    }

    /**
     * 返回所选身份并关闭页面
     */
    void returnSelectedIdentity() {
        Intent resultIntent = new Intent();
        // The label resource id is resolved to text here, so the caller receives a String, while
        // the color is sent as the raw resource id.
        resultIntent.putExtra("STR_IDENTITY_CONTENT",
                getResources().getString(identities.get(selectedIndex).get("STR_IDENTITY_CONTENT")));
        resultIntent.putExtra("STR_IDENTITY_COLOR",
                identities.get(selectedIndex).get("STR_IDENTITY_COLOR").intValue());
        Role selectedRole;
        // Cases must follow the order in which entries are added in onInit. Any index outside
        // 0..4 falls back to the business role.
        switch (selectedIndex) {
            case 0:
                selectedRole = Role.STAFF;
                break;
            case 1:
                selectedRole = Role.STUDENT;
                break;
            case 2:
                selectedRole = Role.BUSINESS_CONCERNED;
                break;
            case 3:
                selectedRole = Role.LEAVING_STAFF;
                break;
            case 4:
                selectedRole = Role.PASSER;
                break;
            default:
                selectedRole = Role.BUSINESS_CONCERNED;
                break;
        }
        // The role comes from the index, not from the stored STR_IDENTITY_ROLE ordinal; for
        // example, index 3 yields LEAVING_STAFF.
        resultIntent.putExtra("ENUM_ROLE", selectedRole);
        // finish follows setResult, so the caller receives code 20 with this intent when the
        // screen closes.
        setResult(20, resultIntent);
        finish();
    }

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // A single text action in the title bar acts as the confirm button.
        TitleBarAction confirmAction = TitleBarAction.createText(R.string.confirm_action_title);
        setTitleWithItems(getString(R.string.identity_select_title), confirmAction);
        setContentView(R.layout.activity_identity_select);

        // 初始化页面数据
        identities = new ArrayList<Map<String, Integer>>();
        // Insertion order sets each entry's index: staff 0, student 1, business 2, leaving 3 and
        // passer 4. Both confirm switches depend on this order.
        Map<String, Integer> staffIdentity = new HashMap<String, Integer>();
        staffIdentity.put("STR_IDENTITY_CONTENT", R.string.identity_staff);
        staffIdentity.put("STR_IDENTITY_COLOR", R.color.company_blue);
        // The confirm paths in this class never read this ordinal back.
        staffIdentity.put("STR_IDENTITY_ROLE", Role.STAFF.ordinal());
        identities.add(staffIdentity);

        Map<String, Integer> studentIdentity = new HashMap<String, Integer>();
        studentIdentity.put("STR_IDENTITY_CONTENT", R.string.identity_student);
        studentIdentity.put("STR_IDENTITY_COLOR", R.color.company_orange);
        studentIdentity.put("STR_IDENTITY_ROLE", Role.STUDENT.ordinal());
        identities.add(studentIdentity);

        Map<String, Integer> businessIdentity = new HashMap<String, Integer>();
        businessIdentity.put("STR_IDENTITY_CONTENT", R.string.identity_business);
        businessIdentity.put("STR_IDENTITY_COLOR", R.color.company_green);
        businessIdentity.put("STR_IDENTITY_ROLE", Role.BUSINESS_CONCERNED.ordinal());
        identities.add(businessIdentity);

        Map<String, Integer> leavingIdentity = new HashMap<String, Integer>();
        leavingIdentity.put("STR_IDENTITY_CONTENT", R.string.identity_leaving);
        leavingIdentity.put("STR_IDENTITY_COLOR", R.color.company_purple);
        leavingIdentity.put("STR_IDENTITY_ROLE", Role.LEAVING_STAFF.ordinal());
        identities.add(leavingIdentity);

        Map<String, Integer> passerIdentity = new HashMap<String, Integer>();
        passerIdentity.put("STR_IDENTITY_CONTENT", R.string.identity_passer);
        passerIdentity.put("STR_IDENTITY_COLOR", R.color.passer_color_grey);
        passerIdentity.put("STR_IDENTITY_ROLE", Role.PASSER.ordinal());
        identities.add(passerIdentity);

        ListView identityListView = (ListView) findViewById(R.id.identity_list);
        IdentityAdapter adapter = new IdentityAdapter(this);
        adapter.setItems(identities);
        identityListView.setAdapter(adapter);
        // Item taps go to IdentitySelectItemClickListener, which receives this activity and the
        // adapter.
        identityListView.setOnItemClickListener(new IdentitySelectItemClickListener(this, adapter));
    }

    @Override
    public final void onActionClicked(TitleBarAction titleAction) {
        // The confirm text action is the only title action, so super (which treats it as back) is
        // not called.
        if (R.id.clear == titleAction.viewId) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("STR_IDENTITY_CONTENT",
                    getResources().getString(identities.get(selectedIndex).get("STR_IDENTITY_CONTENT")));
            resultIntent.putExtra("STR_IDENTITY_COLOR",
                    identities.get(selectedIndex).get("STR_IDENTITY_COLOR").intValue());
            Role selectedRole;
            // This index-to-role mapping repeats the one in returnSelectedIdentity, so both must
            // change together if entries are reordered or added.
            switch (selectedIndex) {
                case 0:
                    selectedRole = Role.STAFF;
                    break;
                case 1:
                    selectedRole = Role.STUDENT;
                    break;
                case 2:
                    selectedRole = Role.BUSINESS_CONCERNED;
                    break;
                case 3:
                    selectedRole = Role.LEAVING_STAFF;
                    break;
                case 4:
                    selectedRole = Role.PASSER;
                    break;
                default:
                    selectedRole = Role.BUSINESS_CONCERNED;
                    break;
            }
            resultIntent.putExtra("ENUM_ROLE", selectedRole);
            setResult(20, resultIntent);
            finish();
        }
    }
}
