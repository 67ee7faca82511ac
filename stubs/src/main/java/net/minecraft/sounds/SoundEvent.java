// Stand-in for Minecraft's SoundEvent: sound id.
package net.minecraft.sounds;

public class SoundEvent {
    private final String id;

    public SoundEvent(String id) { this.id = id; }
    public String toString() { return id; }
}
