package device.receive;

/**
 * Reply to the ear-mode (sensor switch) queries. The parsers log the value and return none.
 */
public class EarModeReceive {
}
