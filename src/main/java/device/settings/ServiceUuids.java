/*
 * Fixed UUID strings for a service and its notify and write characteristics.
 */
package device.settings;

public interface ServiceUuids {

    String serviceUuid = "4157b00b-d129-aeb5-859b-d547e30ffcb1";
    String notifyUuid = "4157b611-d129-aeb5-859b-d547e30ffcb1";
    String writeUuid = "4157b612-d129-aeb5-859b-d547e30ffcb1";

}
