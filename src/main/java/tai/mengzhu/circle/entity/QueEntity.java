/*
 * Holds one quiz question (a prompt, an image address, up to four answer options and the correct
 * option letter) and extends LitePalSupport so instances can be saved and queried through LitePal.
 * The static getData methods each build a fresh list of hard-coded questions: eight banks in all,
 * with IDs running from 1 to 55 without gaps, and no state shared between calls. Callers read the
 * options and AnswerTrue directly or through the accessors. They classify a question with isJudge,
 * which looks only at which options are blank, or with isSingle and isMulti, which look only at
 * Type. The data constructor never sets Type, so questions from these banks report neither single
 * nor multi unless Type is assigned afterwards.
 */
package tai.mengzhu.circle.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Every field is public, so callers may read and write them directly instead of going through
 * accessors; only AnswerTrue has a getter and setter.
 */
public class QueEntity extends LitePalSupport {

    /**
     * Question number taken from the constructor; the built-in banks assign 1 through 55 in order,
     * so each built-in question has a distinct value.
     */
    public int ID;
    /**
     * Image address for the question, kept as a plain string; nothing here loads or checks it.
     */
    public String img;
    /**
     * Question text; most prompts mark the blank to fill with a run of underscores.
     */
    public String Question;
    /**
     * An1 to An4 hold the answer options in order, and a blank An3 and An4 together is what
     * isJudge treats as a judge question.
     */
    public String An1;
    public String An2;
    public String An3;
    public String An4;
    /**
     * Correct answer kept as a single option letter; in every built-in entry it is one of A, B, C
     * or D, matching the order of An1 to An4.
     */
    public String AnswerTrue;
    /**
     * Question kind read by isSingle (2) and isMulti (3); left at 0 by both constructors, so it
     * must be assigned separately for those checks to be true.
     */
    public int Type;

    /**
     * Leaves every field at its default (null strings, ID and Type 0), so an instance can be
     * created first and filled in afterwards.
     */
    public QueEntity() {
    }

    /**
     * Copies all text fields and the ID but not Type, which therefore stays 0 for every question
     * built here.
     */
    public QueEntity(int id, String img, String question, String an1, String an2, String an3, String an4, String answerTrue) {
        this.ID = id;
        this.img = img;
        Question = question;
        An1 = an1;
        An2 = an2;
        An3 = an3;
        An4 = an4;
        AnswerTrue = answerTrue;
    }

    /**
     * First bank: builds a new list of ten questions with IDs 1 to 10 on each call, so callers may
     * change or reorder it without affecting later calls.
     */
    public static List<QueEntity> getData(){
        List<QueEntity> queEntityList = new ArrayList<>();

        QueEntity queEntity1 = new QueEntity(1,"https://bkimg.cdn.bcebos.com/pic/0b46f21fbe096b637fecdb4801338744ebf8ac35?x-bce-process=image/resize,m_lfit,w_440,limit_1","中国人自己摄制的第一部电影是1905年由任庆泰执导，谭鑫培主演的____。","《定军山》","《劳工之爱情》","《歌女红牡丹》","《生死恨》","A");
        // This question leaves An4 empty but not An3, so isJudge still returns false for it; the
        // same holds for questions 7 and 8.
        QueEntity queEntity2 = new QueEntity(2,"https://img1.baidu.com/it/u=2401027263,3139164935&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281","2021年1月22日，我国首部战疫纪录电影上映，影片以平实的语言讲述了武汉人与来自全国各地医疗系统及其他行业的一线人员，一起打响武汉抗击新冠肺炎疫情阻击战。这部电影的名字是____。","《武汉日夜》","《你真好》","《武汉加油》","","A");
        QueEntity queEntity3 = new QueEntity(3,"http://t15.baidu.com/it/u=1993660078,348611602&fm=224&app=112&f=JPEG?w=500&h=500","1928年，郑正秋根据武侠小说改编的电影____，由张石川执导，引发了跟风拍摄的热潮，新的国产电影类型武侠片从此诞生。","《难夫难妻》","《劳工之爱情》","《火烧红莲寺》","《自由之花》","C");
        QueEntity queEntity4 = new QueEntity(4,"https://img0.baidu.com/it/u=418223336,4121880023&fm=253&fmt=auto&app=120&f=JPEG?w=1093&h=683","1983年上映的电影____，改编自林海音的同名小说，由吴贻弓执导，透过小女孩英子的目光，讲述了英子在北京生活时发生的三个故事。","《城南旧事》","《骆驼祥子》","《家》","《茶馆》","A");
        QueEntity queEntity5 = new QueEntity(5,"http://t13.baidu.com/it/u=3440838384,621644594&fm=224&app=112&f=JPEG?w=375&h=500","根据张乐平同名漫画改编，由赵明、严恭执导的电影____于1949年上映。该片通过孤儿三毛在旧上海的种种遭遇，展现了旧社会广大城市流浪儿童的不幸命运。","《三毛流浪记》","《三毛从军记》","《三毛历险记》","《三毛奇遇记》","A");
        QueEntity queEntity6 = new QueEntity(6,"https://img0.baidu.com/it/u=563100255,690295955&fm=253&fmt=auto&app=138&f=GIF?w=1059&h=500","经典热门台词“道路千万条，安全第一条”是出自哪部影视作品?____","《无问西东》","《飞驰》","《流浪地球》","《中国机长》","C");
        QueEntity queEntity7 = new QueEntity(7,"https://img0.baidu.com/it/u=785961606,2164683847&fm=253&fmt=auto&app=120&f=JPEG?w=801&h=500","贺岁档电影是指在年末辞旧迎新之际上映的，以轻松幽默为主要特点的影片。1997年由冯小刚执导，葛优、刘蓓等人主演的影片____开启了中国内地电影市场“贺岁档”的概念。","《人在囧途》","《甲方乙方》","《一九四二》","","B");
        QueEntity queEntity8 = new QueEntity(8,"https://img0.baidu.com/it/u=187447820,1201202809&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500","2013年5月17日，由香港导演陈可辛执导的电影____在中国内地上映，该片讲述了三个年轻人从学生时代相遇、相识，共同创办英语培训学校，最终实现“中国式梦想”的故事。","《甜蜜蜜》","《亲爱的》","《中国合伙人》","","C");
        QueEntity queEntity9 = new QueEntity(9,"https://img2.baidu.com/it/u=3013389401,696415883&fm=253&fmt=auto&app=120&f=JPEG?w=970&h=723","由于是之、于蓝、牛犇等人主演的电影《龙须沟》，根据____创作的同名话剧改编，讲述了北京龙须沟一带劳动人民的生活和命运在解放前后发生巨大变化的故事。","巴金","曹禺","老舍","茅盾","C");
        QueEntity queEntity10 = new QueEntity(10,"https://img2.baidu.com/it/u=439478672,3740046112&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500","由陆柱国作词，傅庚辰谱曲，邓玉华演唱的《映山红》出自电影____","《闪闪的红星》","《柳堡的故事》","《战火中的青春》","《铁道游击队》","A");

        // Questions are added in ID order, so list index i holds the question with ID i + 1.
        queEntityList.add(queEntity1);
        queEntityList.add(queEntity2);
        queEntityList.add(queEntity3);
        queEntityList.add(queEntity4);
        queEntityList.add(queEntity5);
        queEntityList.add(queEntity6);
        queEntityList.add(queEntity7);
        queEntityList.add(queEntity8);
        queEntityList.add(queEntity9);
        queEntityList.add(queEntity10);

        return queEntityList;
    }

    /**
     * Second bank: five questions, IDs 11 to 15, each asking for the director of a film and
     * offering four options.
     */
    public static List<QueEntity> getData2(){
        List<QueEntity> queEntityList = new ArrayList<>();
        queEntityList.add(new QueEntity(11,"http://img21.mtime.cn/mt/2010/11/23/102316.52177023_1280X720X2.jpg","《让子弹飞》的导演是？","葛优","姜文","周润发","冯小刚","B"));
        queEntityList.add(new QueEntity(12,"http://img31.mtime.cn/mt/2014/02/22/224351.23846920_1280X720X2.jpg","《东邪西毒》的导演是？","梁家辉","王家卫","冯小刚","张艺谋","B"));
        queEntityList.add(new QueEntity(13,"http://img31.mtime.cn/mt/2014/02/22/230715.32438109_1280X720X2.jpg","《英雄》的导演是？","李连杰","冯小刚","陈道明","张艺谋","D"));
        queEntityList.add(new QueEntity(14,"http://img31.mtime.cn/mt/2016/08/24/161130.52406561_1280X720X2.jpg","《疯狂的石头》的导演是？","宁浩","张承","黄渤","刘烨","A"));
        queEntityList.add(new QueEntity(15,"http://img31.mtime.cn/mt/2012/11/30/141128.82532238_1280X720X2.jpg","《人再囧途之泰囧》的导演是？","丁丁","徐峥","王宝强","黄渤","B"));
        return queEntityList;
    }

    /**
     * Third bank: five questions, IDs 16 to 20, each asking which listed actor starred in a film.
     */
    public static List<QueEntity> getData3(){
        List<QueEntity> queEntityList = new ArrayList<>();
        queEntityList.add(new QueEntity(16,"http://img5.mtime.cn/mt/2020/07/24/150550.98957555_1280X720X2.jpg","哪位演员是《美人鱼》的主演？","周星驰","邓超","黄渤","甄子丹","B"));
        queEntityList.add(new QueEntity(17,"http://img31.mtime.cn/mt/2015/12/16/105722.27945927_1280X720X2.jpg","哪位演员是《寻龙诀》的主演？","陈坤","周润发","林青霞","葛优","A"));
        queEntityList.add(new QueEntity(18,"http://img31.mtime.cn/mt/2015/08/26/094541.17138670_1280X720X2.jpg","哪位演员是《夏洛特烦恼》的主演？","黄渤","王宝强","沈腾","杨颖","C"));
        queEntityList.add(new QueEntity(19,"http://img5.mtime.cn/mt/2020/07/21/153448.87663608_1280X720X2.jpg","哪位演员是《战狼2》的主演？","吴京","艾伦","舒淇","刘德华","A"));
        queEntityList.add(new QueEntity(20,"http://img21.mtime.cn/mt/2011/12/03/143009.67454131_1280X720X2.jpg","哪位演员是《金陵十三钗》的主演？","舒淇","倪妮","杨颖","马丽","B"));
        return queEntityList;
    }

    /**
     * Fourth bank: five questions, IDs 21 to 25, where each option is a plot summary and only one
     * matches the named film.
     */
    public static List<QueEntity> getData4(){
        List<QueEntity> queEntityList = new ArrayList<>();
        queEntityList.add(new QueEntity(21,"http://img5.mtime.cn/mt/2020/02/17/093807.22415163_1280X720X2.jpg","对《霸王别姬》描述正确的是？","冷锋突然被卷入了一场非洲国家叛乱，本可以安全撤离","本片讲述了摸金校尉为了彼岸花入墓倒斗的故事","演生角的段小楼（张丰毅 饰）与演旦角的程蝶衣（张国荣 饰）是自小在一起长大的师兄弟","这是一个梦想闪耀的时代，这也是一个理想冷却的时代","C"));
        queEntityList.add(new QueEntity(22,"http://img31.mtime.cn/mt/2014/02/23/003808.99804523_1280X720X2.jpg","对《无极》描述正确的是？","这是四个男人和一个女人的故事","中国国民神话史诗大片","在新一集故事里，与阿宝失散已久的生父突然现身","黄小仙儿，27岁，大龄待嫁","A"));
        queEntityList.add(new QueEntity(23,"http://img21.mtime.cn/mt/2012/02/09/170559.45915385_1280X720X2.jpg","对《非诚勿扰2》描述正确的是？"," 文佳佳是一位富豪的女友","影片是从1937年的12月，南京城破开始","居住在中国最东边小岛上的三个青年马浩汉","从北海道回来后，笑笑对方先生死心","D"));
        queEntityList.add(new QueEntity(24,"http://img31.mtime.cn/mt/2016/09/06/120223.63910025_1280X720X2.jpg","对《消失的子弹》描述正确的是？","民国时期，国内最大的兵工厂发生离奇命案","太阳即将毁灭，人类在地球表面建造出巨大的推进器"," 明朝西厂督主雨化田","自行车手耿浩在一次全国大赛上获得亚军","A"));
        queEntityList.add(new QueEntity(25,"http://img21.mtime.cn/mt/2010/09/03/105726.30548585_1280X720X2.jpg","对《山楂树之恋》描述正确的是？","1974年初春，静秋和几名同学一起被学校选中","大学毕业将至，顾里的生日宴会也随之到来","秦奋的天才发明被风险投资人出天价买断","小白领金天正在经历人生中最失败的时刻","A"));
        return queEntityList;
    }

    /**
     * Fifth bank and the largest: fifteen questions with IDs 26 to 40, all with four non-empty
     * options, so none counts as a judge question.
     */
    public static List<QueEntity> getData5(){
        List<QueEntity> queEntityList = new ArrayList<>();
        queEntityList.add(new QueEntity(26,"https://img2.baidu.com/it/u=810856071,2667609851&fm=253&fmt=auto&app=138&f=JPEG?w=751&h=500","以下哪部剧不是GMM TV制作的？","《My dear loser三部曲》","《十二王子》","《十二王子》","《人生波动》","D"));
        queEntityList.add(new QueEntity(27,"https://img1.baidu.com/it/u=3832319437,2171064475&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500","以下哪位不是泰国3台艺人？","Mark Prin","James Jirayu","Weir Sukollawat","Ken Phup","C"));
        queEntityList.add(new QueEntity(28,"https://img2.baidu.com/it/u=2239527283,2507464953&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=428","以下哪部泰国电影已经被翻拍为中国电影？","《你好陌生人》","《争钱斗爱ATM》","《暹罗之恋》","《时光情书》","B"));
        queEntityList.add(new QueEntity(29,"https://img2.baidu.com/it/u=1061827481,3490061039&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500","以下哪一部泰国影片没有参加今年第20届上海国际电影节展映？","《相爱一天》","《天赐的礼物》","《泳队惊魂》","《小镇惊魂》","C"));
        queEntityList.add(new QueEntity(30,"https://img2.baidu.com/it/u=843100949,2907312700&fm=253&fmt=auto?w=640&h=360","以下哪部剧不是2017年的中泰同播剧？","命中注定我爱你","游戏幻影","花戒指","极限S系列","D"));

        queEntityList.add(new QueEntity(31,"https://img0.baidu.com/it/u=627597553,1714379186&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500","2017年泰国娱乐圈最有影响力事件是？","Janie和闺蜜Woonsen决裂","Chompoo双胞胎儿子降生","Bodyslam乐队主唱 Toon公益跑","Aff离婚","C"));
        queEntityList.add(new QueEntity(32,"https://img1.baidu.com/it/u=2248701714,20725385&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500","2017年哪位艺人的Instagram粉丝增长最快？","Gubgib","Yaya","Aump","Tom","D"));
        queEntityList.add(new QueEntity(33,"https://img0.baidu.com/it/u=3497955983,1452627265&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=427","The Face Men Thailand唯一的中国选手叫什么？","Philip","Ticha","Jack","Kun","C"));
        queEntityList.add(new QueEntity(34,"https://img1.baidu.com/it/u=2604530739,1510783631&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281","以下哪两位艺人不是真实情侣？","JJ & Thanaerng","Peach & Pat","Mark & Kimberley","Bie & Esther","D"));
        queEntityList.add(new QueEntity(35,"https://img0.baidu.com/it/u=1116440208,4286400057&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500","《醉玲珑》在泰国哪个电视台播出？","workpoint","One31","GMM25","true4u","C"));
        queEntityList.add(new QueEntity(36,"https://img0.baidu.com/it/u=3560522289,1752308557&fm=253&fmt=auto&app=138&f=JPEG?w=796&h=500","以下哪部泰剧被誉为中国版《我的前半生》？","狩猎","督查妈妈","单亲妈妈","曼谷爱情故事","C"));
        queEntityList.add(new QueEntity(37,"https://img2.baidu.com/it/u=2577723702,3100242950&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500"," 以下哪位泰国艺人做客《中餐厅》节目？","Mark","Mike","Pong","Sonyuke","B"));
        queEntityList.add(new QueEntity(38,"https://img1.baidu.com/it/u=682507108,1006148823&fm=253&fmt=auto&app=138&f=PNG?w=722&h=500","在泰剧《命中注定我爱你》中，帕乌被误诊什么病症？","骨癌","动脉硬化","肌萎缩侧索硬化症","白血病","C"));
        queEntityList.add(new QueEntity(39,"https://img0.baidu.com/it/u=380791662,3730901874&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=334","在泰剧《花戒指》中，莱星和婉碧初次见面的地方是？","花店","金店","杂志社"," 婚礼","D"));
        queEntityList.add(new QueEntity(40,"https://img1.baidu.com/it/u=1642827499,3220392848&fm=253&fmt=auto&app=138&f=JPEG?w=849&h=500"," 在电影《天才枪手》中，班克每次考试前听的音乐是哪位作曲家的？","贝多芬","莫扎特","海顿","肖邦","B"));
        return queEntityList;
    }

    /**
     * Sixth bank: five questions, IDs 41 to 45, asking for the genre of a title from four genre
     * options.
     */
    public static List<QueEntity> getData6(){
        List<QueEntity> queEntityList = new ArrayList<>();
        queEntityList.add(new QueEntity(41,"https://www.taijuzlg.com/wp-content/uploads/2021/06/%E9%82%A3%E5%B0%8F%E5%AD%90%E6%98%AF%E6%88%91%E7%9A%842.jpg","《那小子是我的》是属于类型？","爱情","动作  ","冒险","喜剧","A"));
        queEntityList.add(new QueEntity(42,"https://www.taijuzlg.com/wp-content/uploads/2021/06/%E9%9C%80%E8%A6%81%E6%B5%AA%E6%BC%AB2.jpg","《需要浪漫》是属于类型？","爱情","动作  ","冒险","喜剧","A"));
        queEntityList.add(new QueEntity(43,"https://www.taijuzlg.com/wp-content/uploads/2019/07/%E7%BE%8E%E6%9D%9C%E8%8E%8E%E4%B9%8B%E5%90%BB_meitu_1.jpg","《美杜莎之吻》是属于类型？","战争","动作  ","冒险","恐怖","D"));
        queEntityList.add(new QueEntity(44,"https://www.taijuzlg.com/wp-content/uploads/2018/10/%E5%83%A7%E4%BE%A35g-copy.jpg","《僧侣5G》是属于类型？","战争","喜剧","冒险","恐怖","B"));
        queEntityList.add(new QueEntity(45,"https://www.taijuzlg.com/wp-content/uploads/2019/08/%E5%A8%9C%E8%BF%A62_meitu_1.jpg","《三面娜迦2》是属于类型？","战争","喜剧","冒险","悬疑","D"));
        return queEntityList;
    }

    /**
     * Seventh bank: five questions, IDs 46 to 50, asking which listed performer stars in a title.
     */
    public static List<QueEntity> getData7(){
        List<QueEntity> queEntityList = new ArrayList<>();
        queEntityList.add(new QueEntity(46,"https://www.taijuzlg.com/wp-content/uploads/2021/06/%E6%8B%A5%E6%8A%B1%E6%95%85%E4%B9%A12.jpg","《拥抱故乡》的主演是？","X Teerapat","Boat Tara","Gun Napat","Sugus Buntawit","A"));
        queEntityList.add(new QueEntity(47,"https://www.taijuzlg.com/wp-content/uploads/2021/06/%E9%94%99%E4%BD%8D%E6%81%8B%E4%BA%BA2.jpg","《错位恋人》的主演是？","Ohm Kanin","Prima Bhunjaroeun","Alek Teeradetch","Best Aticha","C"));
        queEntityList.add(new QueEntity(48,"https://www.taijuzlg.com/wp-content/uploads/2021/06/%E8%BF%91%E6%88%98%E7%8B%99%E5%87%BB2.jpg","《近战狙击》的主演是？","Win Chawinvut","Kem Hassawee","Aoom Angkana","Tong Samitpong","B"));
        queEntityList.add(new QueEntity(49,"https://www.taijuzlg.com/wp-content/uploads/2021/06/%E4%BA%91%E4%B8%AD%E8%8A%B12.jpg","《云中花》的主演是？","Crystal Kaewsai","Hone Thanakorn","Kuan Denkhun","Aoom Angkana","C"));
        queEntityList.add(new QueEntity(50,"https://www.taijuzlg.com/wp-content/uploads/2021/05/%E7%94%B0%E5%9B%AD%E7%88%B1%E6%83%852.jpg","《田园爱情》的主演是？","Barry Nadech","Boat Tara","Gun Napat","Sugus Buntawit","A"));

        return queEntityList;
    }


    /**
     * Eighth and last bank: five questions, IDs 51 to 55, matching a title to the correct plot
     * description.
     */
    public static List<QueEntity> getData8(){
        List<QueEntity> queEntityList = new ArrayList<>();
        queEntityList.add(new QueEntity(51,"https://www.taijuzlg.com/wp-content/uploads/2021/06/%E4%BA%91%E4%B8%AD%E8%8A%B12.jpg","对《云中花》描述正确的是？","为躲追杀，他伪装成舞狮队队员，虽一路困难重重，但也遇到了那个让他一见钟情的她","故事在Sky将要在曼谷开展大学新生活的时候拉开了帷幕 ","他们第一次见面的时候就已经互相看不顺眼，而且Sun还总是喊做“小少爷”","Sky时刻想着要打破保镖先生的规矩，然而两人开始慢慢对彼此有了更深入的了解","A"));
        queEntityList.add(new QueEntity(52,"https://www.taijuzlg.com/wp-content/uploads/2021/05/%E5%8D%8E%E9%97%A8%E5%84%BF%E5%AA%B32.jpg","对《青春挚友》描述正确的是？","Teh（Billkin）和Oh Aew（PP）这两个刚从“挚友”升华成“伴侣”的年轻人","虽然两人都学的艺术传媒专业，但身处不同的大学却让他们开始有了不一样的社交圈子","一个年轻的足球运动员和一个非常帅气的网红","两个背井离乡的人儿想要厮守取暖","C"));
        queEntityList.add(new QueEntity(53,"https://www.taijuzlg.com/wp-content/uploads/2021/05/%E7%8F%A0%E5%85%892.jpg","对《珠光璀璨》描述正确的是？","两个双胞胎姐妹，外表如此相似，但本质上却完全不同，以不同的方式生活","Duen是一个反复无常的模特和演员","Pit在父母去世后照顾她的妹妹并不断帮助她","Praomook在一家夜总会工作，赚钱并偿还债务。","D"));
        queEntityList.add(new QueEntity(54,"https://www.taijuzlg.com/wp-content/uploads/2021/05/%E7%A6%81%E5%BF%8C%E5%A5%B3%E5%AD%A922.jpg","对《禁忌女孩2》描述正确的是？","IG就是那个帅气的网红，他也是家里唯一的生意继承人","正义未得伸张？别忘了，有因必有果，让新同学来重写他们的结局","Ruk是一个从泰国东北被一所曼谷大学破格录取的足球运动员","吉纳克萨曼是大学工程系的月亮，被整个校园称为最热的月亮","B"));
        queEntityList.add(new QueEntity(55,"https://www.taijuzlg.com/wp-content/uploads/2021/05/%E7%88%B1%E6%83%85%E5%90%88%E7%BA%A62.jpg","对《爱情合约》描述正确的是？","讲述不相信爱情的工作狂女主（Pancake饰）和小青年作曲家男主（New饰）之间的浪漫有趣的爱情故事","故事在Sky将要在曼谷开展大学新生活的时候拉开了帷幕","Sun是Sky的父亲白道家族话事人Phupha派来保护其儿子的","Waen不得已只好到Chaedsitha的公司打工还债","D"));


        return queEntityList;
    }

    /**
     * Returns the stored letter unchanged; comparing it with a user's choice is left to the
     * caller.
     */
    public String getAnswerTrue() {
        return AnswerTrue;
    }

    /**
     * Overwrites the correct letter without checking that it is one of A to D.
     */
    public void setAnswerTrue(String answerTrue) {
        AnswerTrue = answerTrue;
    }

    /**
     * True only when both An3 and An4 are null or zero-length, since TextUtils.isEmpty accepts
     * either. Type plays no part, so a question can be judge and single at once. Example: question
     * 2 has An4 "" but a non-empty An3, so the result is false.
     */
    public boolean isJudge(){
        return TextUtils.isEmpty(An3)&&TextUtils.isEmpty(An4);
    }

    /**
     * True only when Type equals 2; questions built by the data constructor have Type 0 and return
     * false.
     */
    public boolean isSingle(){
        return 2==Type;
    }

    /**
     * True only when Type equals 3; as with isSingle, the built-in questions return false until
     * Type is set.
     */
    public boolean isMulti(){
        return 3==Type;
    }
}
