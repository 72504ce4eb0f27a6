package com.cytatec.remotecontroller;

/**
 * The cars offered in the list. CarsListImages is parallel to CarsNamesList: the image at an index
 * belongs to the name at the same index.
 */
public class DataLists {

    public static final String[] CarsNamesList = {"Toyota Corolla", "Honda Civic", "Ford Mustang",
            "BMW X5", "Audi A4", "Tesla Model 3"};

    public static final int[] CarsListImages = {R.drawable.toyota_corolla, R.drawable.honda_civic,
            R.drawable.ford_mustang, R.drawable.bmw_x5, R.drawable.audi_a4, R.drawable.tesla_model_3};
}
