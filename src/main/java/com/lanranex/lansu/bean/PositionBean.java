/*
 * Gson-filled answer with a message type and, under data, separate city and area objects that each
 * hold one id. Callers reach an id through getData().getCity().getId() or
 * getData().getArea().getId(), and any level of that chain is null when its JSON key is absent.
 */
package com.lanranex.lansu.bean;

/**
 * Answer of area/getCity.jhtml: the ids of the city and district found for the given names.
 */
public class PositionBean {

    private MessageEntity message;
    private DataEntity data;

    public MessageEntity getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class MessageEntity {
        private String type;

        public String getType() {
            return type;
        }
    }

    public static class DataEntity {
        private CityEntity city;
        private AreaEntity area;

        public CityEntity getCity() {
            return city;
        }

        public AreaEntity getArea() {
            return area;
        }

        public static class CityEntity {
            /**
             * A long, so ids above the int range still parse; a missing id reads as 0.
             */
            private long id;

            public long getId() {
                return id;
            }
        }

        public static class AreaEntity {
            private long id;

            public long getId() {
                return id;
            }
        }
    }
}
