/*
 * Shows a matching exercise in LinkLineView. The "type" string placed by start() serves both as
 * the screen title and as the key for querying LocalDataDao. DataProvider converts those records
 * into LinkDataBean items for the view. Each result the view reports updates tvResult.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.na.ma.whzh.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.LinkDataBean;
import tai.mengzhu.circle.tools.DataProvider;
import tai.mengzhu.circle.tools.LocalDataDao;
import tai.mengzhu.circle.view.LinkLineView;

public class LinkActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.link_line_view)
    LinkLineView linkLineView;
    @BindView(R.id.tv_result)
    TextView tvResult;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Whatever values correct and errorMsg hold, tvResult receives the same fixed message.
     */
    private void showChoiceError(boolean correct, String errorMsg) {
        tvResult.setText("红色区域为错误连接");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the activity is launched without start(), and that null
        // is then used for both the title and the query.
        String str = getIntent().getStringExtra("type");
        topbar.setTitle(str);
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        ArrayList<LinkDataBean> linkDataBeans = DataProvider.buildLinkDataBeans(LocalDataDao.queryLinkModels(str));
        linkLineView.setData(linkDataBeans);

        // The view reports each choice result here, which makes it update tvResult.
        linkLineView.setOnChoiceResultListener((correct, errorMsg) -> showChoiceError(correct, errorMsg));
    }

    /**
     * Puts str into the "type" extra that initView reads.
     */
    public static void start(Context context, String str) {
        Intent intent = new Intent(context, LinkActivity.class);
        intent.putExtra("type", str);
        context.startActivity(intent);
    }
}
