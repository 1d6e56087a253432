package com.ralrirex.ui;

/**
 * 我的报名（我接的悬赏）：我的页面的入口名，页面就是 WDBaoMingActivity。
 */
public class WDJiebangActivity extends WDBaoMingActivity {
}
