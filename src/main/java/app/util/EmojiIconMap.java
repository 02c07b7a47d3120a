/*
 * Builds two fixed lookup tables that map bracketed text tokens such as "[微笑]" to drawable
 * resource ids. The static initializer fills both tables once, when the class is first
 * initialized. normalIcons gives one drawable per token and highlightedIcons gives a second
 * drawable for the same token, so a caller holding a token can fetch either variant with a plain
 * get on the matching map. Both maps are LinkedHashMap, so iteration returns entries in the order
 * of the put calls, and the two blocks list their 140 keys in the same order; position in one map
 * therefore lines up with position in the other. There are no methods, and all access goes through
 * the two public static fields.
 */
package app.util;

import com.valnotix.pet.R;

import java.util.LinkedHashMap;

/**
 * Holds only static state. The implicit constructor exists, but an instance carries nothing, so
 * code reaches the tables through the class name, for example
 * EmojiIconMap.normalIcons.get("[OK]"), which yields R.drawable.default_carreport_bubble.
 */
public class EmojiIconMap {

        /**
         * Maps each token to its plain drawable. Values are boxed Integer resource ids, so get
         * returns null for an unknown token, and unboxing that null into an int throws
         * NullPointerException; check for null or call containsKey first. The field is public and
         * not final, so other code can reassign it or add, remove and replace entries, and every
         * later lookup sees those changes. keySet and values iterate in put order, so the first
         * key is "[微笑]" and the first value is R.drawable.default_navi_restarea_normal.
         */
        public static LinkedHashMap<String, Integer> normalIcons;
        /**
         * Maps each token to its highlighted drawable, keyed by the same token strings as
         * normalIcons. If a token were present in one map and missing from the other, a lookup
         * would succeed in one and return null in the other, so any new token must be put into
         * both blocks.
         */
        public static LinkedHashMap<String, Integer> highlightedIcons;

        static {
            // Runs once per class loader when the class is initialized, before any code can read
            // the fields through the class name, and the JVM completes that initialization before
            // other threads see the class. The map starts at LinkedHashMap's default capacity and
            // resizes a few times during the puts; this is a one-time cost. Insertion order here
            // fixes iteration order: "[微笑]" comes out first at index 0 and "[青蛙]" comes out last.
            normalIcons = new LinkedHashMap<>();
            // Keys are matched with String.equals, so every character counts: ASCII square
            // brackets around the body and no spaces. "[微笑]" finds
            // R.drawable.default_navi_restarea_normal, while "微笑" without brackets or "[ 微笑]" with
            // a space returns null.
            normalIcons.put("[微笑]", R.drawable.default_navi_restarea_normal);
            normalIcons.put("[撇嘴]", R.drawable.amap_navi_selector_radio_broadcast_right);
            // Bodies are one to three characters inside the brackets, such as "[色]" here and
            // "[糗大了]" further down. Code that scans text for these tokens cannot assume a fixed
            // token length: whole keys run from three to five characters.
            normalIcons.put("[色]", R.drawable.default_navi_layer_camera_4);
            normalIcons.put("[发呆]", R.drawable.amap_navi_tip_bg_red);
            normalIcons.put("[得意]", R.drawable.amap_navi_sou7);
            normalIcons.put("[流泪]", R.drawable.cruise_rock_fall_left);
            normalIcons.put("[害羞]", R.drawable.btn_broadcast_concise_day_selected);
            normalIcons.put("[闭嘴]", R.drawable.amap_navi_selector_radio_text_broadcast_black);
            normalIcons.put("[睡]", R.drawable.default_navi_layer_test_speed_4);
            normalIcons.put("[大哭]", R.drawable.amap_navi_sou11);
            normalIcons.put("[尴尬]", R.drawable.aolr_sparse);
            normalIcons.put("[发怒]", R.drawable.amap_navi_v4_navi_close_btn_selector);
            normalIcons.put("[调皮]", R.drawable.default_navi_layer_unemergency_4);
            normalIcons.put("[呲牙]", R.drawable.amap_navi_shape_road_bg_night);
            normalIcons.put("[惊讶]", R.drawable.compass_east);
            normalIcons.put("[难过]", R.drawable.cruise_through_school);
            normalIcons.put("[酷]", R.drawable.cruise_continue_detour);
            normalIcons.put("[冷汗]", R.drawable.cruise_narrow_right_side);
            normalIcons.put("[抓狂]", R.drawable.default_path_map_walk_normal);
            normalIcons.put("[吐]", R.drawable.default_navi_oil_sy_normal);
            normalIcons.put("[偷笑]", R.drawable.default_navi_oil_sh_normal);
            normalIcons.put("[可爱]", R.drawable.congestion_bubble_left_top);
            normalIcons.put("[白眼]", R.drawable.amap_navi_route_recalculate);
            normalIcons.put("[傲慢]", R.drawable.amap_navi_route_icon_input_exchange_btn_white);
            normalIcons.put("[饥饿]", R.drawable.car_around_search_lesstime);
            normalIcons.put("[困]", R.drawable.cruise_mountain_danger_left);
            normalIcons.put("[惊恐]", R.drawable.car_navi_around_search_shadow);
            normalIcons.put("[流汗]", R.drawable.cruise_nokeeper_railway_crossing);
            normalIcons.put("[憨笑]", R.drawable.btn_broadcast_concise_night_selected);
            normalIcons.put("[大兵]", R.drawable.amap_navi_shape_textcursor);
            normalIcons.put("[奋斗]", R.drawable.amap_navi_view_zoomin_normal);
            normalIcons.put("[咒骂]", R.drawable.drive_traffic_police_law_enforce);
            normalIcons.put("[疑问]", R.drawable.default_path_layer_texture_roadclose_bubble);
            normalIcons.put("[嘘]", R.drawable.default_path_layer_texture_fixed_normal);
            normalIcons.put("[晕]", R.drawable.default_path_map_ferry_normal);
            normalIcons.put("[折磨]", R.drawable.amap_navi_traffic_on);
            normalIcons.put("[衰]", R.drawable.default_navi_layer_speed_right);
            normalIcons.put("[骷髅]", R.drawable.cruise_ground_slippery);
            normalIcons.put("[敲打]", R.drawable.default_layer_texture_roadclose_normal);
            normalIcons.put("[再见]", R.drawable.default_path_map_forbidden_1);
            normalIcons.put("[擦汗]", R.drawable.amap_navi_shape);
            normalIcons.put("[抠鼻]", R.drawable.cruise_car_intersect_left);
            normalIcons.put("[鼓掌]", R.drawable.breath_blue);
            // A three-character body, and the 44th put in this block (index 43). Its highlighted
            // twin is also the 44th put in its block, so the two maps pair up by position.
            normalIcons.put("[糗大了]", R.drawable.default_navi_layer_bus_1);
            normalIcons.put("[坏笑]", R.drawable.bubble_midd);
            normalIcons.put("[左哼哼]", R.drawable.edog_cruise_car_flash);
            normalIcons.put("[右哼哼]", R.drawable.default_path_layer_texture_trafficcontrol_bubble);
            normalIcons.put("[哈欠]", R.drawable.btn_broadcast_detail_day_selected);
            normalIcons.put("[鄙视]", R.drawable.amap_navi_selector_radio_broadcast_right_white);
            normalIcons.put("[委屈]", R.drawable.default_navi_repair_normal);
            normalIcons.put("[快哭了]", R.drawable.cruise_donward_slope);
            normalIcons.put("[阴险]", R.drawable.default_path_layer_texture_obstacle_normal);
            normalIcons.put("[亲亲]", R.drawable.default_navi_gas_normal);
            normalIcons.put("[吓]", R.drawable.default_navi_route_trafficlight);
            normalIcons.put("[可怜]", R.drawable.congestion_bubble_right_top);
            normalIcons.put("[菜刀]", R.drawable.amap_navi_shape_bg_right);
            normalIcons.put("[西瓜]", R.drawable.default_path_layer_texture_announcement_normal);
            normalIcons.put("[啤酒]", R.drawable.default_common_carlocation_compass_nouth_night);
            normalIcons.put("[篮球]", R.drawable.cruise_narrow_bridge);
            normalIcons.put("[乒乓]", R.drawable.default_common_carlocation_compass_south_night);
            normalIcons.put("[咖啡]", R.drawable.compass_north);
            normalIcons.put("[饭]", R.drawable.amap_navi_v4_com_btn_bg_selector);
            normalIcons.put("[猪头]", R.drawable.drive_traffic_accident_accident);
            normalIcons.put("[玫瑰]", R.drawable.cruise_sharp_turn_right);
            normalIcons.put("[凋谢]", R.drawable.amap_navi_sou9);
            normalIcons.put("[示爱]", R.drawable.default_navi_layer_light_4);
            normalIcons.put("[爱心]", R.drawable.amap_navi_route_icon_input_exchange_btn);
            normalIcons.put("[心碎]", R.drawable.default_path_layer_texture_construct_normal);
            normalIcons.put("[蛋糕]", R.drawable.amap_navi_sou13);
            normalIcons.put("[闪电]", R.drawable.default_navi_layer_emergency_4);
            normalIcons.put("[炸弹]", R.drawable.default_path_map_forbidden_3);
            normalIcons.put("[刀]", R.drawable.amap_navi_sou15);
            normalIcons.put("[足球]", R.drawable.drive_map_lr_feeroad);
            normalIcons.put("[瓢虫]", R.drawable.default_common_carlocation_compass_night);
            normalIcons.put("[便便]", R.drawable.amap_navi_selector_radio_broadcast_center_white);
            normalIcons.put("[月亮]", R.drawable.default_path_layer_texture_water_bubble);
            normalIcons.put("[太阳]", R.drawable.default_navi_layer_unemergency_1);
            normalIcons.put("[礼物]", R.drawable.cruise_rough_road);
            normalIcons.put("[拥抱]", R.drawable.amap_navi_route_select_tab_bg_pressed_black);
            normalIcons.put("[强]", R.drawable.default_common_carlocation_compass_west_night);
            normalIcons.put("[弱]", R.drawable.default_navi_layer_camera_1);
            normalIcons.put("[握手]", R.drawable.default_navi_route_overspeed);
            normalIcons.put("[胜利]", R.drawable.default_navi_layer_light_1);
            normalIcons.put("[抱拳]", R.drawable.amap_navi_selector_radio_broadcast_center);
            normalIcons.put("[勾引]", R.drawable.arrow_line_normal);
            normalIcons.put("[拳头]", R.drawable.default_navi_layer_bus_4);
            normalIcons.put("[差劲]", R.drawable.amap_navi_shape_button_emulator_navi_white);
            normalIcons.put("[爱你]", R.drawable.amap_navi_route_icon_input_delete_pressed);
            // Keys are case sensitive. "[NO]" and "[OK]" have upper-case ASCII bodies, so "[no]"
            // or "[Ok]" miss and return null.
            normalIcons.put("[NO]", R.drawable.cruise_water_road);
            normalIcons.put("[OK]", R.drawable.default_carreport_bubble);
            normalIcons.put("[爱情]", R.drawable.amap_navi_route_icon_input_exchange_blue);
            normalIcons.put("[飞吻]", R.drawable.amap_navi_vector3d_arrow_in);
            normalIcons.put("[跳跳]", R.drawable.default_navi_oil_normal);
            normalIcons.put("[发抖]", R.drawable.amap_navi_tip_bg_yellow);
            normalIcons.put("[怄火]", R.drawable.default_common_carlocation_compass_east_day);
            normalIcons.put("[转圈]", R.drawable.drive_icon_restrict);
            normalIcons.put("[磕头]", R.drawable.cruise_around);
            normalIcons.put("[回头]", R.drawable.bubble_midd2_can_del);
            normalIcons.put("[跳绳]", R.drawable.default_navi_new_location_big);
            normalIcons.put("[挥手]", R.drawable.bubble_midd1_can_del);
            normalIcons.put("[激动]", R.drawable.bubble_midd3_can_del);
            normalIcons.put("[街舞]", R.drawable.car_around_search_lesstime_hl_night);
            normalIcons.put("[献吻]", R.drawable.default_navi_toilet_normal);
            normalIcons.put("[左太极]", R.drawable.event_forbid_go_straight_hl);
            normalIcons.put("[右太极]", R.drawable.default_path_layer_texture_warning_bubble);
            normalIcons.put("[双喜]", R.drawable.default_navi_layer_test_speed_1);
            normalIcons.put("[鞭炮]", R.drawable.amap_navi_selector_radio_broadcast_left_black);
            normalIcons.put("[灯笼]", R.drawable.amap_navi_sou3);
            normalIcons.put("[发财]", R.drawable.amap_navi_strategy_select_tab_bg_pressed_white);
            // "[K歌]" mixes an ASCII letter with a Chinese character. String.equals compares UTF-16
            // code units one by one, so the capital K must match exactly; a lower-case k or a
            // full-width K would not find this entry.
            normalIcons.put("[K歌]", R.drawable.cruise_around_right);
            normalIcons.put("[购物]", R.drawable.arrow_3d);
            normalIcons.put("[邮件]", R.drawable.default_path_layer_texture_virtual_bubble);
            normalIcons.put("[帅]", R.drawable.amap_navi_sou19);
            normalIcons.put("[喝彩]", R.drawable.btn_broadcast_detail_night_selected);
            normalIcons.put("[祈祷]", R.drawable.default_navi_atm_normal);
            normalIcons.put("[爆筋]", R.drawable.amap_navi_route_select_tab_bg_white);
            normalIcons.put("[棒棒糖]", R.drawable.amap_navi_route_select_tab_bg_black);
            normalIcons.put("[喝奶]", R.drawable.btn_broadcast_silence_night);
            normalIcons.put("[下面]", R.drawable.default_navi_route_turn);
            normalIcons.put("[香蕉]", R.drawable.default_navi_startpoint);
            normalIcons.put("[飞机]", R.drawable.amap_navi_v4_navi_seting_btn_selector);
            normalIcons.put("[开车]", R.drawable.compass_west);
            normalIcons.put("[左车头]", R.drawable.drive_traffic_road_slow);
            normalIcons.put("[车厢]", R.drawable.amap_navi_shape_foot_bg);
            normalIcons.put("[右车头]", R.drawable.default_path_layer_texture_slow_bubble);
            normalIcons.put("[多云]", R.drawable.amap_navi_strategy_select_tab_bg_pressed);
            normalIcons.put("[下雨]", R.drawable.default_path_layer_texture_accident_normal);
            normalIcons.put("[钞票]", R.drawable.amap_navi_shape_button_start_navi_black);
            normalIcons.put("[熊猫]", R.drawable.default_path_layer_texture_densefog_normal);
            normalIcons.put("[灯泡]", R.drawable.amap_navi_sou5);
            normalIcons.put("[风车]", R.drawable.amap_navi_view_zoomout_normal);
            normalIcons.put("[闹钟]", R.drawable.cruise_tunnel);
            normalIcons.put("[打伞]", R.drawable.amap_navi_sou17);
            normalIcons.put("[彩球]", R.drawable.amap_navi_shape_button_emulator_navi);
            normalIcons.put("[钻戒]", R.drawable.default_search_homepage_history_subway);
            normalIcons.put("[沙发]", R.drawable.default_navi_layer_emergency_1);
            normalIcons.put("[纸巾]", R.drawable.default_path_map_roadfacility_81);
            normalIcons.put("[药]", R.drawable.default_path_layer_texture_heavysnow_normal);
            normalIcons.put("[手枪]", R.drawable.default_navi_layer_speed_left);
            // Last entry of the plain table. A put with a key already in the map replaces the
            // value but keeps the entry at its first position, so a repeated token adds no new
            // slot and silently changes the earlier drawable. Appending new tokens here and at the
            // end of highlightedIcons keeps both maps aligned by position.
            normalIcons.put("[青蛙]", R.drawable.default_navi_electric_normal);

            // The second table is built in the same static block right after the first. Once the
            // class is initialized, both maps are fully populated; other classes never see a state
            // where one is filled and the other is not.
            highlightedIcons = new LinkedHashMap<>();
            // Same token as the first plain entry. Looking up "[微笑]" yields
            // R.drawable.default_navi_restarea_normal from normalIcons and
            // R.drawable.default_navi_restarea_highlighted from highlightedIcons, two distinct ids
            // for one token.
            highlightedIcons.put("[微笑]", R.drawable.default_navi_restarea_highlighted);
            highlightedIcons.put("[撇嘴]", R.drawable.amap_navi_selector_radio_broadcast_left_white);
            highlightedIcons.put("[色]", R.drawable.default_navi_layer_camera_2);
            highlightedIcons.put("[发呆]", R.drawable.amap_navi_tip_bg_blue);
            highlightedIcons.put("[得意]", R.drawable.amap_navi_sou6);
            highlightedIcons.put("[流泪]", R.drawable.cruise_reverse_detour);
            highlightedIcons.put("[害羞]", R.drawable.btn_broadcast_concise_day);
            highlightedIcons.put("[闭嘴]", R.drawable.amap_navi_selector_radio_text_broadcast);
            highlightedIcons.put("[睡]", R.drawable.default_navi_layer_test_speed_2);
            highlightedIcons.put("[大哭]", R.drawable.amap_navi_sou10);
            highlightedIcons.put("[尴尬]", R.drawable.amap_navi_waypoint);
            highlightedIcons.put("[发怒]", R.drawable.amap_navi_v4_fromto_prefer_checkbox_selector);
            highlightedIcons.put("[调皮]", R.drawable.default_navi_layer_unemergency_2);
            highlightedIcons.put("[呲牙]", R.drawable.amap_navi_shape_road_bg);
            highlightedIcons.put("[惊讶]", R.drawable.car_navi_nerid);
            highlightedIcons.put("[难过]", R.drawable.cruise_slow_down);
            highlightedIcons.put("[酷]", R.drawable.cruise_car_intersect_right);
            highlightedIcons.put("[冷汗]", R.drawable.cruise_narrow_left_side);
            highlightedIcons.put("[抓狂]", R.drawable.default_path_map_roadfacility_82);
            highlightedIcons.put("[吐]", R.drawable.default_navi_oil_sy_highlighted);
            highlightedIcons.put("[偷笑]", R.drawable.default_navi_oil_sh_highlighted);
            highlightedIcons.put("[可爱]", R.drawable.congestion_bubble_left_bottom);
            highlightedIcons.put("[白眼]", R.drawable.amap_navi_route_icon_input_exchange_pressed);
            highlightedIcons.put("[傲慢]", R.drawable.amap_navi_route_icon_input_exchange_btn_black);
            highlightedIcons.put("[饥饿]", R.drawable.bubble_midd_can_del);
            highlightedIcons.put("[困]", R.drawable.cruise_keeper_railway_crossing);
            highlightedIcons.put("[惊恐]", R.drawable.car_around_search_lesstime_night);
            highlightedIcons.put("[流汗]", R.drawable.cruise_no_passing);
            highlightedIcons.put("[憨笑]", R.drawable.btn_broadcast_concise_night);
            highlightedIcons.put("[大兵]", R.drawable.amap_navi_shape_route_select_white_bar);
            highlightedIcons.put("[奋斗]", R.drawable.amap_navi_view_zoomin_light);
            highlightedIcons.put("[咒骂]", R.drawable.drive_traffic_construction);
            highlightedIcons.put("[疑问]", R.drawable.default_path_layer_texture_police_normal);
            highlightedIcons.put("[嘘]", R.drawable.default_path_layer_texture_fixed_bubble);
            highlightedIcons.put("[晕]", R.drawable.default_path_layer_texture_water_normal);
            highlightedIcons.put("[折磨]", R.drawable.amap_navi_traffic_off);
            highlightedIcons.put("[衰]", R.drawable.default_navi_layer_speed_normal);
            highlightedIcons.put("[骷髅]", R.drawable.cruise_ferry);
            highlightedIcons.put("[敲打]", R.drawable.default_common_route_foot_greenpoint);
            highlightedIcons.put("[再见]", R.drawable.default_path_map_forbidden_0);
            highlightedIcons.put("[擦汗]", R.drawable.amap_navi_selector_radio_text_broadcast_white);
            highlightedIcons.put("[抠鼻]", R.drawable.cruise_both_sides_narrow);
            highlightedIcons.put("[鼓掌]", R.drawable.arrow_line_outer);
            // Index 43 here, matching "[糗大了]" at index 43 in normalIcons. Walking both maps with
            // parallel iterators therefore pairs R.drawable.default_navi_layer_bus_1 with
            // R.drawable.default_navi_layer_bus_0 for this token.
            highlightedIcons.put("[糗大了]", R.drawable.default_navi_layer_bus_0);
            highlightedIcons.put("[坏笑]", R.drawable.btn_broadcast_silence_selected);
            highlightedIcons.put("[左哼哼]", R.drawable.drive_traffic_suspected);
            highlightedIcons.put("[右哼哼]", R.drawable.default_path_layer_texture_slow_normal);
            highlightedIcons.put("[哈欠]", R.drawable.btn_broadcast_detail_day);
            highlightedIcons.put("[鄙视]", R.drawable.amap_navi_selector_radio_broadcast_right_black);
            highlightedIcons.put("[委屈]", R.drawable.default_navi_repair_highlighted);
            highlightedIcons.put("[快哭了]", R.drawable.cruise_danger);
            highlightedIcons.put("[阴险]", R.drawable.default_path_layer_texture_obstacle_bubble);
            highlightedIcons.put("[亲亲]", R.drawable.default_navi_gas_highlighted);
            highlightedIcons.put("[吓]", R.drawable.default_navi_route_rush);
            highlightedIcons.put("[可怜]", R.drawable.congestion_bubble_right_bottom);
            highlightedIcons.put("[菜刀]", R.drawable.amap_navi_shape_bg_over);
            highlightedIcons.put("[西瓜]", R.drawable.default_path_layer_texture_announcement_bubble);
            highlightedIcons.put("[啤酒]", R.drawable.default_common_carlocation_compass_nouth_day);
            highlightedIcons.put("[篮球]", R.drawable.cruise_mountain_danger_right);
            highlightedIcons.put("[乒乓]", R.drawable.default_common_carlocation_compass_south_day);
            highlightedIcons.put("[咖啡]", R.drawable.compass_line);
            highlightedIcons.put("[饭]", R.drawable.amap_navi_up);
            highlightedIcons.put("[猪头]", R.drawable.drive_map_lr_nofeeroad);
            highlightedIcons.put("[玫瑰]", R.drawable.cruise_sharp_turn_left);
            highlightedIcons.put("[凋谢]", R.drawable.amap_navi_sou8);
            highlightedIcons.put("[示爱]", R.drawable.default_navi_layer_light_2);
            highlightedIcons.put("[爱心]", R.drawable.amap_navi_route_icon_input_exchange_blue_press);
            highlightedIcons.put("[心碎]", R.drawable.default_path_layer_texture_construct_bubble);
            highlightedIcons.put("[蛋糕]", R.drawable.amap_navi_sou12);
            highlightedIcons.put("[闪电]", R.drawable.default_navi_layer_emergency_2);
            highlightedIcons.put("[炸弹]", R.drawable.default_path_map_forbidden_2);
            highlightedIcons.put("[刀]", R.drawable.amap_navi_sou14);
            highlightedIcons.put("[足球]", R.drawable.drive_icon_restrict_hl);
            highlightedIcons.put("[瓢虫]", R.drawable.default_common_carlocation_compass_east_night);
            highlightedIcons.put("[便便]", R.drawable.amap_navi_selector_radio_broadcast_center_black);
            highlightedIcons.put("[月亮]", R.drawable.default_path_layer_texture_warning_normal);
            highlightedIcons.put("[太阳]", R.drawable.default_navi_layer_unemergency_0);
            highlightedIcons.put("[礼物]", R.drawable.cruise_rock_fall_right);
            highlightedIcons.put("[拥抱]", R.drawable.amap_navi_route_select_tab_bg_pressed);
            highlightedIcons.put("[强]", R.drawable.default_common_carlocation_compass_west_day);
            highlightedIcons.put("[弱]", R.drawable.default_navi_layer_camera_0);
            highlightedIcons.put("[握手]", R.drawable.default_navi_route_brakes);
            highlightedIcons.put("[胜利]", R.drawable.default_navi_layer_light_0);
            highlightedIcons.put("[抱拳]", R.drawable.amap_navi_route_strategy);
            highlightedIcons.put("[勾引]", R.drawable.arrow_line_inner);
            highlightedIcons.put("[拳头]", R.drawable.default_navi_layer_bus_2);
            highlightedIcons.put("[差劲]", R.drawable.amap_navi_shape_button_emulator_navi_black);
            highlightedIcons.put("[爱你]", R.drawable.amap_navi_route_icon_input_delete_black);
            // As in its plain twin, "[NO]" is upper case here too. Any change to a key's spelling
            // must be made in both blocks, or the two lookups for the new spelling disagree, one
            // returning an id and the other null.
            highlightedIcons.put("[NO]", R.drawable.cruise_upward_slope);
            highlightedIcons.put("[OK]", R.drawable.cruise_wind_area);
            highlightedIcons.put("[爱情]", R.drawable.amap_navi_route_icon_input_exchange);
            highlightedIcons.put("[飞吻]", R.drawable.amap_navi_v4_navi_seting_btn_selector_black);
            highlightedIcons.put("[跳跳]", R.drawable.default_navi_oil_highlighted);
            highlightedIcons.put("[发抖]", R.drawable.amap_navi_tip_bg_white);
            highlightedIcons.put("[怄火]", R.drawable.default_common_carlocation_compass);
            highlightedIcons.put("[转圈]", R.drawable.dialog_bg);
            highlightedIcons.put("[磕头]", R.drawable.cruise_accident_prone);
            highlightedIcons.put("[回头]", R.drawable.bubble_midd2);
            highlightedIcons.put("[跳绳]", R.drawable.default_navi_new_location);
            highlightedIcons.put("[挥手]", R.drawable.bubble_midd1);
            highlightedIcons.put("[激动]", R.drawable.bubble_midd3);
            highlightedIcons.put("[街舞]", R.drawable.car_around_search_lesstime_hl);
            highlightedIcons.put("[献吻]", R.drawable.default_navi_toilet_highlighted);
            highlightedIcons.put("[左太极]", R.drawable.event_forbid_go_straight);
            highlightedIcons.put("[右太极]", R.drawable.default_path_layer_texture_virtual_normal);
            highlightedIcons.put("[双喜]", R.drawable.default_navi_layer_test_speed_0);
            highlightedIcons.put("[鞭炮]", R.drawable.amap_navi_selector_radio_broadcast_left);
            highlightedIcons.put("[灯笼]", R.drawable.amap_navi_sou2);
            highlightedIcons.put("[发财]", R.drawable.amap_navi_strategy_select_tab_bg_pressed_black);
            highlightedIcons.put("[K歌]", R.drawable.cruise_around_left);
            highlightedIcons.put("[购物]", R.drawable.aolr_sparse_3d);
            highlightedIcons.put("[邮件]", R.drawable.default_path_layer_texture_trafficcontrol_normal);
            highlightedIcons.put("[帅]", R.drawable.amap_navi_sou18);
            highlightedIcons.put("[喝彩]", R.drawable.btn_broadcast_detail_night);
            highlightedIcons.put("[祈祷]", R.drawable.default_navi_atm_highlighted);
            highlightedIcons.put("[爆筋]", R.drawable.amap_navi_route_select_tab_bg_pressed_white);
            highlightedIcons.put("[棒棒糖]", R.drawable.amap_navi_route_select_tab_bg);
            highlightedIcons.put("[喝奶]", R.drawable.btn_broadcast_silence_day);
            highlightedIcons.put("[下面]", R.drawable.default_navi_route_trafficlight_night);
            highlightedIcons.put("[香蕉]", R.drawable.default_navi_routedash_bg);
            highlightedIcons.put("[飞机]", R.drawable.amap_navi_v4_navi_close_btn_selector_black);
            highlightedIcons.put("[开车]", R.drawable.compass_south);
            highlightedIcons.put("[左车头]", R.drawable.drive_traffic_ponding);
            highlightedIcons.put("[车厢]", R.drawable.amap_navi_shape_button_start_navi_white);
            highlightedIcons.put("[右车头]", R.drawable.default_path_layer_texture_roadclose_normal);
            highlightedIcons.put("[多云]", R.drawable.amap_navi_strategy_select_tab_bg_black);
            highlightedIcons.put("[下雨]", R.drawable.default_path_layer_texture_accident_bubble);
            highlightedIcons.put("[钞票]", R.drawable.amap_navi_shape_button_start_navi);
            highlightedIcons.put("[熊猫]", R.drawable.default_path_layer_texture_densefog_bubble);
            highlightedIcons.put("[灯泡]", R.drawable.amap_navi_sou4);
            highlightedIcons.put("[风车]", R.drawable.amap_navi_view_zoomout_light);
            highlightedIcons.put("[闹钟]", R.drawable.cruise_through_village);
            highlightedIcons.put("[打伞]", R.drawable.amap_navi_sou16);
            highlightedIcons.put("[彩球]", R.drawable.amap_navi_shape_button_dialog);
            highlightedIcons.put("[钻戒]", R.drawable.default_search_homepage_history_bus);
            highlightedIcons.put("[沙发]", R.drawable.default_navi_layer_emergency_0);
            highlightedIcons.put("[纸巾]", R.drawable.default_path_map_forbidden_4);
            highlightedIcons.put("[药]", R.drawable.default_path_layer_texture_heavysnow_bubble);
            highlightedIcons.put("[手枪]", R.drawable.default_navi_layer_speed_additional);
            // Last entry of the highlighted table, matching the last plain entry "[青蛙]", so
            // iterating either map yields the same key sequence from "[微笑]" to "[青蛙]". Reordering
            // lines in only one block would keep every get working but break pairing by position.
            highlightedIcons.put("[青蛙]", R.drawable.default_navi_electric_highlighted);
        }

}
