/*
 * Holds a list of ad entries, each carrying one image string; nothing here assigns either field.
 */
package com.example.juxianapp.network.bean;

import java.util.List;

public class AdData {
    private List<AdvListDTO> adv_list;

    public List<AdvListDTO> getAdv_list() { return adv_list; }

    public static class AdvListDTO {
        private String adv_image;

        public String getAdv_image() { return adv_image; }
    }
}
