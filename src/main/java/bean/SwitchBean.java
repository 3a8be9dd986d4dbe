/*
 * Mutable public fields for one tone request, all starting false or zero;
 * CommandManager.sendSwitchBean reads them to build the tone command.
 */
package bean;

/**
 * One pure tone of the hearing test: the ear, whether it plays, its level in dB and its
 * frequency in Hz.
 */
public class SwitchBean {
    public boolean isLeft;
    public boolean playing;
    public int volume;
    public int frequency;

    @Override
    public String toString() {
        return "SwitchBean{isLeft=" + isLeft + ", playing=" + playing + ", volume=" + volume + ", frequency=" + frequency + '}';
    }
}
