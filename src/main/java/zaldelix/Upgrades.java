package zaldelix;

public class Upgrades {


	public String ide;
	public int id_mat;
	public int amount;

	Upgrades(String id, Integer id_mat, Integer amount) {
		this.ide = id;
		this.id_mat = id_mat;
		this.amount = amount;	
	}


	public int getlevel(String id) {

		return id_mat;

	}

	public int getAmount(String id) {

		return amount;

	}


}
