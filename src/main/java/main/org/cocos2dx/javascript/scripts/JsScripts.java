/*
 * Holds JavaScript source strings for native code to hand to the Cocos JavaScript bridge. Most are
 * a single expression that finds a node under Canvas and calls a method on one of its components.
 * All fields are public, static and non-final, shared process-wide without synchronization.
 * RewardVideoAd reads reservedScriptS when a reward is granted, so whatever is assigned there
 * before the video completes is what runs.
 */
package main.org.cocos2dx.javascript.scripts;

public final class JsScripts
{

    // 封装要执行的JavaScript脚本
    public static String reservedScriptS  = "";
    /**
     * These start empty like reservedScriptS and hold a script only once some caller assigns one.
     */
    public static String reservedScriptE  = "";
    public static String reservedScriptF  = "";
    public static String reservedScriptV  = "";

    // 广告
    public static String adUnitIdPrimary = "YOUR_VIVO_AD_UNIT_ID_PRIMARY";
    public static String adUnitIdSecondary = "YOUR_VIVO_AD_UNIT_ID_SECONDARY";



    public static boolean scriptFlag = false;




    // 警告用Toast
    public static String soundShowAdFailedToast = "cc.find('Canvas').getComponent('soundMgr').tools('广告请求失败，稍后再试')";
    /**
     * Each toast script passes its message text as the single argument to soundMgr.tools on the
     * Canvas node.
     */
    public static String soundShowWeChatMissingToast = "cc.find('Canvas').getComponent('soundMgr').tools('未安装微信')";
    public static String soundShowGoldToast300 = "cc.find('Canvas').getComponent('soundMgr').tools('获取金币300')";

    // 复活用JS
    public static String soundCloseFuhuo = "cc.find('Canvas').getComponent('soundMgr').closeFuhuo()";
    /**
     * The revive scripts differ only in node path and component per game mode, each ending in
     * fuhuochenggong. If a path does not exist in the running scene, the lookup returns null and
     * the call fails inside JavaScript.
     */
    public static String russiaRevive = "cc.find('Canvas').getChildByName('russia').getChildByName('box').getComponent('gameMain').fuhuochenggong()";
    public static String lbxRevive = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').fuhuochenggong()";
    public static String gameBackgroundRevive = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').fuhuochenggong()";
    public static String popStarRevive = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').fuhuochenggong()";

    /**
     * The block mode calls updateTile2 while the lbx mode calls updateTile; each name must match
     * the component method as written.
     */
    public static String gameBackgroundUpdateTile = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').updateTile2()";
    public static String gameBackgroundGetProp = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').getProp()";
    public static String lbxUpdateTile = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').updateTile()";
    public static String lbxGetProp = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').getProp()";

    // 返回暂停界面JS
    public static String russiaGetGameType = "cc.find('Canvas').getChildByName('russia').getChildByName('box').getComponent('gameMain').gamestype()";
    public static String gameBackgroundShowPause = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').showPause()";
    public static String lbxShowPause = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').showPause()";
    public static String popStarShowPause = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').showPause()";

    // 通过关卡JS
    public static String popStarPassRewardMofa = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardMofa()";
    public static String popStarPassRewardHyh = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardHyh()";
    public static String popStarPassRewardHs = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardHs()";
    public static String startShowNjjzw = "cc.find('Canvas').getChildByName('start').getComponent('start').showNjjzw()";
    public static String startHideNjjzw = "cc.find('Canvas').getChildByName('start').getComponent('start').hideNjjzw()";
    public static String njjzwShowWuxing = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').shouWuxing()";
    public static String njjzwHideWuxing = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').hideWuxing()";
    public static String njjzwShowPause = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').showPause()";

    // 分享JS
    public static String popStarShareSuccess = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').ShareSuccess()";

    public static String njjzwGetCorrectAnswer = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').getCorrectDaan()";
    /**
     * The gold amount is passed as an argument, 200 or 300, to the same getGoldSuccee method.
     */
    public static String njjzwGainGold200 = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').getGoldSuccee(200)";
    public static String njjzwGainGold300 = "cc.find('Canvas').getChildByName('njjzw').getComponent('njjzw').getGoldSuccee(300)";
    /**
     * Evaluates the same ShareSuccess call as popStarShareSuccess.
     */
    public static String popStarShareReward = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').ShareSuccess()";

    public static String startGoBestScore = "cc.find('Canvas').getChildByName('start').getComponent('start').gobestscore()";
    /**
     * Same gobestscore call as startGoBestScore.
     */
    public static String startShowBestScore = "cc.find('Canvas').getChildByName('start').getComponent('start').gobestscore()";
    /**
     * Unlike the others, this is two statements: it stores Canvas in a var and then calls tools on
     * the soundMgr component of its start child.
     */
    public static String startShowGreeting = "var node = cc.find('Canvas');node.getChildByName('start').getComponent('soundMgr').tools('我来了')";

}
