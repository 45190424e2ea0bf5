/*
 * Holds one row of the inquiry_order table, mapped by MyBatis-Plus, covering an order's payment,
 * refund, invoice, schedule, patient and doctor data. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, so the class has no hand-written methods. The
 * ApiModelProperty annotations only add Swagger descriptions and do not change persistence.
 */
package com.tormeria.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Binds the class to the inquiry_order table, so MyBatis-Plus mapper calls on this entity read and
 * write that table.
 */
@TableName(value = "inquiry_order")
@Data
public class OrderEntity {


    /**
     * Makes xId the primary key and lets MyBatis-Plus generate it with the ID_WORKER strategy
     * rather than relying on the database.
     */
    @TableId(type = IdType.ID_WORKER)
    private String xId;

    private Date xCreateTime;

    /**
     * 更新时间
     */
    private Date xUpdateTime;

    /**
     * A plain Long column here, because no MyBatis-Plus version annotation is present on it.
     */
    private Long xVersion;

    /**
     * 备注
     */
    private String xRemark;
    /**
     * 商户订单号
     */
    private String merchantId;
    /**
     * 第三方交易流水号
     */
    private String dealSeq;
    /**
     * 流水号
     */
    private String orderSeq;
    /**
     * 平台交易流水号
     */
    private String bankTradeNo;
    /**
     * 平台支付方式1微信2支付宝
     */
    private String payMethod;
    /**
     * 订单金额
     */
    private BigDecimal payAmount;
    /**
     * 状态 0 未支付 1支付中(已支付,等待患者就诊) 2支付失败 3退款中 4退款失败 5已退款 6已完成 7交易撤销 9 等待取号
     */
    private Integer status;
    /**
     * 机构ID
     */
    private String organId;
    /**
     * 患者ID
     */
    private String patientId;
    /**
     * 医生ID
     */
    private String doctorId;
    /**
     * 医生对应关系
     * 0表示该医生不存在，1表示存在对应关系
     */
    private Integer doctorType;
    /**
     * 服务类型1图文2视频3电话4门诊就诊
     */
    private Integer servType;
    /**
     * 就诊人ID
     */
    private String medicalRecordId;
    /**
     * 是否下单
     */
    private Integer keepOrder;
    /**
     * 计费标识
     */
    private Integer billFlag;
    /**
     * 服务时间段
     */
    private Integer servTime;
    /**
     * 问诊次数 付费计次缓存预计 个数 当天
     */
    private Integer totalNum;
    /**
     * 0表示复诊，1表示初诊，2表示儿科
     */
    private Integer admType;
    /**
     * 证件号
     */
    private String idCard;
    /**
     * 状态描述Cancel 已取消  NoPay 未支付 Paid 已支付、待问诊 Finish 已就诊
     */
    private String statusDesc;
    /**
     * 退款成功时间
     */
    private Date refundTime;
    /**
     * 支付成功时间
     */
    private Date paymentTime;
    /**
     * 医生名称
     */
    private String doctorName;


    /**
     * For example, a value of 1 means a morning session, per the annotation.
     */
    @ApiModelProperty(value = "排班类型 0 全天 1 上午 2下午 3夜间门诊")
    private Integer scheduleRange;

    /**
     * The start and end times are kept as free-form strings, while scheduleDate below carries the
     * actual date.
     */
    private String scheduleStartTime;
    private String scheduleEndTime;
    @ApiModelProperty(value = "排班时间")
    private Date scheduleDate;
    @ApiModelProperty(value = "科室名称")
    private String deptName;
    @ApiModelProperty(value = "科室id")
    private Long deptId;
    private String hospitalId;
    private String hospitalName;

    /**
     * 应用标识
     */
    private String appCode;

    /**
     * 患者的userid
     */
    private String patientUserId;

    /**
     * 账户支付金额
     */
    @ApiModelProperty(value = "账户支付金额")
    private String payCost;
    /**
     * 统筹金额
     */
    @ApiModelProperty(value = "统筹金额")
    private String pubCost;
    /**
     * 总费用
     */
    @ApiModelProperty(value = "总费用")
    private String totCost;
    /**
     * 现金支付金额
     */
    @ApiModelProperty(value = "现金支付金额")
    private String ownCost;
    /**
     * 挂号流水号
     */
    @ApiModelProperty(value = "挂号流水号")
    private String clinicCode;
    /**
     * Unlike the cost fields above, this field has neither a comment nor an API description.
     */
    private String price;

    /**
     * 所属院区
     */
    private Integer hospFlag;

    /**
     * 发票号
     */
    private String invoiceNo;

    /**
     * 是否退号
     */
    private String isUnregister;

    /**
     * 排班id
     */
    private String scheduleId;

    /**
     * -- 医保类型 0 自费 1 医保
     */
    private String fundType;

    /**
     * 是否是测试订单 1 是
     */
    @ApiModelProperty(value = "是否是测试订单 1 是")
    private Integer isTestOrder;

    /**
     * 挂号级别 判断是否是活动订单
     */
    @ApiModelProperty(value = "挂号级别 判断是否是活动订单")
    private String regLeve;

    /**
     * 优惠金额
     */
    @ApiModelProperty(value = "优惠金额")
    private String discount;
    /**
     * 退号结算主表ID
     */
    private String billRefundId;


    /**
     * 结算id
     */
    private String billPayId;

    /**
     * 发票地址
     */
    @ApiModelProperty(value = "发票地址")
    private String invoicePicture;

    /**
     * 冲红发票地址
     */
    @ApiModelProperty(value = "冲红发票地址")
    private String redInvoicePicture;

    /**
     * An Integer flag whose meaning is not documented anywhere in this class.
     */
    private Integer isSwitch;


}
