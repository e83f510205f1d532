/*
 * Supplies fixed in-memory lists for the app's screens. The quiz list and the category list are
 * filled once and cached in static fields. A fresh list of ten genre links backed by bundled asset
 * images is built on each call. Any link list can also be turned into a shuffled pairing of images
 * and titles.
 */
package tai.mengzhu.circle.tools;

import android.util.Log;

import com.na.ma.whzh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.LinkDataBean;
import tai.mengzhu.circle.entity.LinkModel;

public class DataProvider {
    /**
     * Shared and mutable; loadQuizList fills it only while it is empty, so entries added elsewhere
     * keep the built-in eight from being added.
     */
    public static List<DataModel> quizList = new ArrayList<>();

    public static List<DataModel> loadQuizList() {
        if (quizList.isEmpty()) {
            quizList.add(new DataModel("中国电影史答题", "http://t13.baidu.com/it/u=2173404342,3409758081&fm=224&app=112&f=JPEG?w=352&h=500"));

            quizList.add(new DataModel("中国电影导演答题", "https://img0.baidu.com/it/u=2102776364,1473646121&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=713"));
            quizList.add(new DataModel("中国电影演员答题", "https://img1.baidu.com/it/u=3365099791,1988846522&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=686"));
            quizList.add(new DataModel("中国电影剧情答题", "https://img0.baidu.com/it/u=1508594016,1349454174&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281"));

            quizList.add(new DataModel("泰国娱乐答题", "https://img2.baidu.com/it/u=3528678885,1855977841&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=326"));

            quizList.add(new DataModel("泰国电影类型答题", "https://img0.baidu.com/it/u=658897267,1101830865&fm=253&fmt=auto&app=120&f=JPEG?w=655&h=500"));
            quizList.add(new DataModel("泰国电影演员答题", "https://img0.baidu.com/it/u=2996212114,3932612562&fm=253&fmt=auto&app=138&f=PNG?w=500&h=728"));
            quizList.add(new DataModel("泰国电影剧情答题", "https://img2.baidu.com/it/u=875644353,3515176540&fm=253&fmt=auto&app=138&f=JPEG?w=549&h=500"));
        }

        return quizList;
    }

    public static List<LinkModel> loadLinkModels() {
        List<LinkModel> linkModels = new ArrayList<>();
        linkModels.add(new LinkModel("爱情", "file:///android_asset/image/1.jpeg"));
        linkModels.add(new LinkModel("喜剧", "file:///android_asset/image/2.webp"));
        linkModels.add(new LinkModel("冒险", "file:///android_asset/image/3.jpg"));
        linkModels.add(new LinkModel("犯罪", "file:///android_asset/image/4.jpg"));
        linkModels.add(new LinkModel("战争", "file:///android_asset/image/5.jpg"));
        linkModels.add(new LinkModel("历史", "file:///android_asset/image/6.webp"));
        linkModels.add(new LinkModel("悬疑", "file:///android_asset/image/7.jpg"));
        linkModels.add(new LinkModel("科幻", "file:///android_asset/image/8.webp"));
        linkModels.add(new LinkModel("动作", "file:///android_asset/image/9.png"));
        linkModels.add(new LinkModel("剧情", "file:///android_asset/image/10.webp"));
        return linkModels;
    }

    /**
     * Returns two entries per model, image first, then title. The image entry carries its own
     * position i. The title entry carries an index drawn without replacement from 0..size-1, so
     * the titles get a random permutation. Example with size 3: indices start as [0,1,2]; i=0
     * draws 2, leaving [0,1]; i=1 draws 0, leaving [1]; i=2 must take 1.
     */
    public static ArrayList<LinkDataBean> buildLinkDataBeans(List<LinkModel> models) {
        ArrayList<LinkDataBean> res = new ArrayList<>();
        int size = models.size();
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            indices.add(i);
        }
        Random random = new Random();
        for (int i = 0; i < size; i++) {
            res.add(new LinkDataBean(models.get(i).img, i, "1", 0, i));

            int rand = random.nextInt(indices.size());
            int index = indices.get(rand);
            Log.d("TAG", "getLink: " + index);

            res.add(new LinkDataBean(models.get(i).title, i, "0", 1, index));
            // rand is an int, so this removes by position, which keeps any index from being drawn
            // twice.
            indices.remove(rand);
        }
        return res;
    }

    public static List<DataModel> loadCategoryList() {
        if (categoryList.isEmpty()) {
            categoryList.add(new DataModel("言情", R.mipmap.home_iv0));
            categoryList.add(new DataModel("网剧", R.mipmap.home_iv1));
            categoryList.add(new DataModel("热剧", R.mipmap.home_iv2));
        }


        return categoryList;
    }

    /**
     * Declared below loadCategoryList but initialised with the class, before any static method
     * runs.
     */
    public static List<DataModel> categoryList = new ArrayList<>();

}
