/*
 * Scans a byte array of length-prefixed records, where each length counts one type byte plus the
 * data, for a record of type 0xFF with exactly 26 data bytes. Fields are cut from fixed offsets in
 * that record and turned into text with the platform default charset. The first such record whose
 * product text has the expected prefix and whose version text starts with "1" becomes the returned
 * object. Null means no record matched or an exception occurred.
 */
package app.ble.codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductInfoParser {

    /**
     * Walks the six bytes from last to first and appends a colon after each of the first five. Any
     * length other than six yields an empty string.
     */
    public static String formatMacAddress(byte[] macBytes) {
        if (macBytes.length != 6) {
            return ""; // 确保输入是 6 字节
        }
        StringBuilder macAddress = new StringBuilder();
        for (int i = 0; i < macBytes.length; i++) {
            // Reverse the order of bytes
            macAddress.append(String.format("", macBytes[macBytes.length - i - 1]));
            // Append colon except for the last element
            if (i <= macBytes.length - 2 ) {
                macAddress.append(":");
            }
        }
        return macAddress.toString();
    }

    public static byte[] copyRange(@NonNull byte[] source, int startIndex, int length) {
        byte[] destination = new byte[length];
        System.arraycopy(source, startIndex, destination, 0, length);
        return destination;
    }
    public static com.jalritro.fittingaid.cmd.ProductInfo parseProductInfo(@Nullable byte[] data) {
        if (data == null) return null;
        try {
            int index = 0;
            while (index < data.length) {
                int length = data[index++] & 0xFF;
                // A zero length byte ends the scan at once, even if bytes remain.
                if (length == 0) {
                    break;
                }
                int type = data[index++] & 0xFF;
                // The type byte has already been consumed, so skipping length - 1 lands on the
                // next length byte. For example, length 3 with type 0x09 skips the two data bytes.
                if (type != 0xFF || length - 1 != 26){
                    index = index + length - 1;
                    continue;
                }
                try{
                    // 提取各个字段
                    byte[] product = copyRange(data, index, 6);
                    byte[] model_index = copyRange(data, index+ 6, 2);
                    byte[] colour = copyRange(data, index+8, 4);
                    byte[] ele_version = copyRange(data, index+12, 3);
                    byte[] wear_model = copyRange(data, index+15, 3);
                    byte[] bt_version = copyRange(data, index+18, 1);
                    // 6字节的 MAC 地址
                    byte[] macBytes = copyRange(data, index+19, 6);

                    String product_str = new String(product);
                    String ele_version_str = new String(ele_version);
                    if (product_str.startsWith("JALRITRO") && ele_version_str.startsWith("1")){
                        com.jalritro.fittingaid.cmd.ProductInfo productInfo = new com.jalritro.fittingaid.cmd.ProductInfo();

                        String model_index_str = new String(model_index);
                        String colour_str = new String( colour);
                        String wear_model_str = new String( wear_model);
                        String bt_version_str = new String( bt_version);

                        // 填充对象
                        productInfo.setCode(product_str);
                        productInfo.setName(model_index_str);
                        productInfo.setModel(colour_str);
                        productInfo.setBrand(ele_version_str);
                        productInfo.setCategory(wear_model_str);
                        productInfo.setSeries(bt_version_str);
                        productInfo.setDescription(formatMacAddress(macBytes));
                        return productInfo;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when the prefix or version check fails or a copy threw; the same skip as
                // above moves past this record's data.
                index = index + length - 1;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
