/*
 * Two parallel arrays in one shared instance. QuestionsActivity pairs questions[i] with answers[i]
 * when it fills the store, so both arrays must keep equal length and order.
 */
package app.quiz;

/**
 * The quiz's data: answers[i] answers questions[i].
 */
public class QuizBank {
	private static final QuizBank INSTANCE = new QuizBank();

	public String[] questions = {
			"في أي مدينة وُلد النبي ﷺ؟",
			"ما اسم أم النبي ﷺ؟",
			"ما اسم مرضعة النبي ﷺ من بني سعد؟",
			"في أي غار نزل الوحي أول مرة؟",
			"في أي غار اختبأ النبي ﷺ وأبو بكر في الهجرة؟",
			"في أي غزوة استشهد حمزة بن عبد المطلب؟" };

	public String[] answers = { "مكة", "آمنة", "حليمة", "حراء", "ثور", "أحد" };

	public static QuizBank getInstance() {
		return INSTANCE;
	}
}
