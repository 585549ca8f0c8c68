/*
 * Looks up power plant efficiency from an integer temperature in degrees Celsius, and the private
 * constructor keeps the class from being instantiated. The ORC table holds 81 values, one per
 * degree from 120 to 200. Temperatures outside that range give 0.0 for both plant types.
 */
package de.jallalin.ggsc.data;

public class EfficeincyOfPowerPlant {



	private EfficeincyOfPowerPlant() {
	}

	/**
	 * ORC efficiency per degree Celsius, from 120 up to 200.
	 */
	private static final Double[] efficientyOfPowerPlantORC = new Double[] {
			0.1155, 0.1164, 0.1173, 0.1182, 0.1191, 0.1200, 0.1209, 0.1218,
			0.1227, 0.1236, 0.1245, 0.1253, 0.1261, 0.1269, 0.1277, 0.1285,
			0.1290, 0.1295, 0.1300, 0.1300, 0.1355, 0.1355, 0.1360, 0.1365,
			0.1370, 0.1375, 0.1380, 0.1385, 0.1390, 0.1395, 0.1400, 0.1405,
			0.1410, 0.1415, 0.1420, 0.1425, 0.1430, 0.1435, 0.1440, 0.1445,
			0.1450, 0.1455, 0.1460, 0.1465, 0.1470, 0.1475, 0.1480, 0.1485,
			0.1490, 0.1495, 0.1500, 0.1505, 0.1510, 0.1515, 0.1520, 0.1525,
			0.1530, 0.1535, 0.1540, 0.1545, 0.1550, 0.1555, 0.1560, 0.1565,
			0.1570, 0.1575, 0.1580, 0.1585, 0.1590, 0.1595, 0.1600, 0.1605,
			0.1610, 0.1615, 0.1620, 0.1625, 0.1630, 0.1635, 0.1640, 0.1645,
			0.1650

	};

	public static Double getEfficientyofpowerplantORC(Integer temperature) {
		if (temperature >= 120 && temperature <= 200) {

			// The index is the offset from 120, so 150 reads entry 30, which is 0.1400.
			return efficientyOfPowerPlantORC[temperature - 120];
		}
		return 0.0;

	}

	public static Double getEfficientyofpowerplantKalina(Integer temperature) {
		// below 200 degrees the value at 200 drops by 0.004 per 10 degrees
		if (temperature >= 120 && temperature <= 200) {
			if (temperature == 200) {

			return efficientyOfPowerPlantORC[temperature - 120];
			}else{
				// Falls linearly from the last table entry: at 150 this gives 0.1650 minus 50
				// times 0.0004, which is 0.1450.
				return efficientyOfPowerPlantORC[efficientyOfPowerPlantORC.length-1]-(200-temperature)*0.004/10.0;
			}
		}
		return 0.0;

	}
}
