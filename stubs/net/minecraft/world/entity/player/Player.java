// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.Entity {
    private final boolean creative;

    public Player(boolean creative) { this.creative = creative; }
    /**
     * Fixed at construction here, whereas Minecraft's Player derives it from its current game
     * mode.
     */
    public boolean isCreative() { return creative; }
}
