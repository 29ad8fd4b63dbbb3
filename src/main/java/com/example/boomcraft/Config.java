/*
 * Defines the mod's common config, with every value under an "explosion" section; the static block
 * binds each public value handle and then builds SPEC from them.
 */
package com.example.boomcraft;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.DoubleValue RADIUS;
    public static final ModConfigSpec.BooleanValue DESTROY_BLOCKS;
    public static final ModConfigSpec.BooleanValue CAUSES_FIRE;
    public static final ModConfigSpec.BooleanValue IGNORE_CREATIVE;
    public static final ModConfigSpec.BooleanValue CANCEL_DROPS;
    public static final ModConfigSpec.BooleanValue DAMAGE_IN_PEACEFUL;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.comment("ALLTNT - 블럭을 캘 때마다 폭발합니다").push("explosion");

        // The handler reads this as a float explosion power, within 0.1 to 50.0 and defaulting to
        // 4.0.
        RADIUS = builder
                .comment("폭발 위력 (TNT = 4.0, 크리퍼 = 3.0)")
                .defineInRange("radius", 4.0, 0.1, 50.0);

        // In the handler, true selects the TNT block interaction and false selects NONE.
        DESTROY_BLOCKS = builder
                .comment("폭발이 주변 블럭을 파괴하는지 여부")
                .define("destroyBlocks", true);

        CAUSES_FIRE = builder
                .comment("폭발이 불을 붙이는지 여부")
                .define("causesFire", false);

        IGNORE_CREATIVE = builder
                .comment("크리에이티브 모드 플레이어는 폭발시키지 않음")
                .define("ignoreCreativePlayers", true);

        CANCEL_DROPS = builder
                .comment("true 면 캔 블럭 자체의 아이템이 드랍되지 않음 (폭발로 부서진 주변 블럭은 그대로 드랍됨)")
                .define("cancelDrops", false);

        DAMAGE_IN_PEACEFUL = builder
                .comment("평화로움 난이도에서도 플레이어가 폭발 피해를 받음 (바닐라 TNT 는 평화로움에서 피해가 없음)")
                .define("damageInPeaceful", true);

        // Closes the section opened by push; build comes last so every defined value belongs to
        // SPEC.
        builder.pop();
        SPEC = builder.build();
    }

    private Config() {}
}
