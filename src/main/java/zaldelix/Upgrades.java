/*
 * Plain record pairing an upgrade id with a material id and an amount; both getters return the
 * stored fields.
 */
package zaldelix;

public class Upgrades {


	public String id;
	public int id_mat;
	public int amount;

	Upgrades(String id, Integer id_mat, Integer amount) {
		this.id = id;
		this.id_mat = id_mat;
		this.amount = amount;	
	}


	public int getIdMat(String id) {

		return id_mat;

	}

	public int getAmount(String id) {

		return amount;

	}


}
